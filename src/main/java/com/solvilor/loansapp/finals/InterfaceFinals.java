/*
 * Holds the base addresses and the relative REST paths that the app's network calls are built
 * from, as public static final String constants with no methods or state. Each base address ends
 * in a slash and every path starts with zs/ and no slash, so a full address is a base followed
 * directly by a path. The paths group by their segments under zs (order, materials, vehicle, gps,
 * office, bizUrge, postloan and others), and many end in a version segment that is part of the
 * path itself. As compile-time constants, the values are copied into each class that reads them,
 * so a change takes effect only once those classes are recompiled.
 */
package com.solvilor.loansapp.finals;

/**
 * Web service API接口定义
 */
public class InterfaceFinals {

	/**
	 * Root for the relative paths below, over plain HTTP on port 8081; its trailing slash is the
	 * only separator, so a path given a leading slash would produce a double slash after
	 * concatenation.
	 */
	public static final String URL_HEAD = "http://api.example:8081/rest/";
	/**
	 * Image base, reached over HTTPS unlike URL_HEAD; like the other bases it ends in a slash so a
	 * relative path can follow directly.
	 */
	public static final String URL_IAMGE = "https://images.example/";
	/**
	 * Third base address, over plain HTTP; its trailing slash means an appended relative path must
	 * not begin with a slash either.
	 */
	public static final String URL_DOC = "http://docs.example/";
	
	//v2接口
	public static final String V2_GET_DISTRIBUTOR = "zs/order/addLoanInfo/v3";
	/**
	 * This path and the next sit under the zs/orgnization prefix, while INF_GETORGNIZATION and its
	 * neighbours further down sit under zs/office/approvalManagement.
	 */
	public static final String V2_GET_ORGNIZATION_TREE = "zs/orgnization/tree";
	public static final String V2_GET_QUERY_PEOPLE = "zs/orgnization/query/v1";
	/**
	 * The V2_ in the name does not match the path's own suffix; each path here carries its own
	 * trailing segment, v2_1 here and v3 for the special audit two lines down.
	 */
	public static final String V2_GET_AUDITORDER = "zs/order/auditOrder/v2_1";
	public static final String V2_GET_SIMPLESHOW ="zs/workflow/workflowGuideV3_0";
	public static final String V2_GET_AUDITSPECIAL ="zs/order/auditSpecial/v3";
	/**
	 * Both phone-binding paths sit under zs/v1/user, and this code path is separate from
	 * INF_GETVERIFY under the same prefix.
	 */
	public static final String V2_2_GET_BOUNDPHONERESULTCODE ="zs/v1/user/getBindingValidateCode";
	public static final String V2_2_MODIFITY_BOUNDPHONE = "zs/v1/user/updateUserTelphone";
	/**
	 * Only this path uses the zs/rdss prefix.
	 */
	public static final String V2_1_GET_BIGLISTQUERY= "zs/rdss/queryPackageList/v2_1";
	/**
	 * The V2_2 suffix is part of the final path name under zs/v1/materials, not a separate
	 * segment.
	 */
	public static final String V2_2_UPLOADFILE = "zs/v1/materials/uploadFileV2_2";

	/**
	 * Lives under the zs/v390 prefix, as do INF_ORDERLISTV2, INF_CREATEORDERV3,
	 * INF_CALCADDITIONALCONSUMPTIONAMOUNT and a few others further down.
	 */
	public static final String V2_GET_PRODUCT_QUERY = "zs/v390/product/query";
	//url
	public final static String INF_LOGIN = "zs/v1/user/login";
	public final static String INF_RESTPASS = "zs/v1/user/restPass";
	public final static String INF_RESETPASSWORD = "zs/v1/user/changePwdByOldPassword";
	public final static String INF_GETVERIFY = "zs/v1/user/getValidateCode";
	public final static String INF_CITYS = "zs/v1/base/citys";
	public final static String INF_DISTRICTS = "zs/v1/base/districts";
	/**
	 * The three region lookups share zs/v1/base; this provinces path differs from INF_PROVINCES
	 * further down, which reads che300Provinces.
	 */
	public final static String INF_PROVINCE = "zs/v1/base/provinces";
	public final static String INF_DICTIONARIES = "zs/v1/base/dictionaries/query";
	public final static String INF_CUSTOMER_IDENT = "zs/v1/order/customer/identity";
	public final static String INF_ADDLOANINFO = "zs/v1/order/addLoanInfo";
	public final static String INF_ADDLOANINFOAFTERSPECIAL = "zs/order/addLoanInfoV3AfterSpecial/v3";
	public final static String INF_REJECT_ORDER = "zs/v1/order/reject";
	public final static String INF_HELPV2 = "zs/v1/base/findHelpCenterList";
	public final static String INF_FINDUSERBYID = "zs/v1/user/findUserById";
	public final static String INF_FEEDBACK = "zs/v1/user/submitFeedBack";
	public final static String INF_ISSUED_ORDER = "zs/order/issued/v2";
	public final static String INF_SIGN_ORDER = "zs/order/signOrder/v2_1";
	public final static String INF_BRAND = "zs/v1/base/brand/get";
	/**
	 * Same zs/v1/base prefix as INF_CITYS but the che300Citys path, so it reaches a different
	 * endpoint from INF_CITYS.
	 */
	public final static String INF_ALL_CITYS = "zs/v1/base/che300Citys";
	public final static String INF_SERIES = "zs/v1/base/series/get";
	public final static String INF_MODEL = "zs/v1/base/model/get";
	public final static String INF_CARAPPLY = "zs/v1/official/car/apply";
	//获取省份信息
	public final static String INF_PROVINCES = "zs/v1/base/che300Provinces";
	public final static String INF_GETCARINFO = "zs/v1/official/car/getCarInfo";
	/**
	 * Organisation, user and role lookups share zs/office/approvalManagement; only this first one
	 * carries a V1 suffix.
	 */
	public final static String INF_GETORGNIZATION = "zs/office/approvalManagement/queryOrgnizationV1";
	public final static String INF_GETORGNIZATIONUSER = "zs/office/approvalManagement/queryOrgnizationUser";
	public final static String INF_GETORGNIZATIONROLE = "zs/office/approvalManagement/queryOrgnizationRole";
	/**
	 * Path ends in v2_3, the same trailing segment as INF_HOMEPAGEMSGCOUNT further down.
	 */
	public final static String INF_REVOCATIONTOSUBMIT = "zs/order/revocationToSubmit/v2_3";
	
	
	public static final String INF_GETZHENTIANPLACEOFCARD = "zs/v1/base/getZhentianPlaceofCard";
	//車估價
	public static final String INF_VEHICLEESTIMATE = "zs/v2/vehicle/getVehiclePriceVo";
	/**
	 * Add and get share zs/v2/vehicle with the estimate path above.
	 */
	public static final String INF_ADDVEHICLE = "zs/v2/vehicle/addVehicle";
	public static final String INF_GETVEHICLE = "zs/v2/vehicle/getVehicle";
	
	
	/**
	 * Reads the offline estimate; the saving path follows under the same zs/v2/vehicle prefix.
	 */
	public static final String INF_GETOFFLINEVEHICLEESTIMATEVO = "zs/v2/vehicle/getOfflineVehicleEstimateVo";
	// 落地价估价保存
	public static final String INF_OFFLINEVEHICLEESTIMATE = "zs/v2/vehicle/offlineVehicleEstimate";

	//檢查客户唯一
	public static final String INF_CHECKCUSTOMERUNIQUE = "zs/v2/customer/checkCustomerUnique";
	//自动带入客户信息
	public static final String INF_ORDERCUSTOMERLIST = "zs/v2/customer/queryOrderCustomerList";
	//填寫擔保人
	public static final String INF_ADDGUARANTEE = "zs/v1/order/addGuarantee";
	/**
	 * Ends in applyLoan under zs/v1/order; INF_GET_APPLY_MONEY and INF_GETAPPLYLOAN further down
	 * reach zs/order/applyLoan with v2_1 and v2_5, so three constants hit applyLoan paths that
	 * differ by prefix and suffix.
	 */
	public static final String INF_APPLYLOA = "zs/v1/order/applyLoan";
	public static final String INF_AGREEAPPLY = "zs/v1/order/agreeApply";
	public static final String INF_GETCUSTINFOMATERIALINFOCOMMON = "zs/v1/materials/getCustInfoMaterialInfoCommon";
	/**
	 * Asset, purchase and seal applications each use their own top-level segment (material,
	 * purchase, seal) rather than zs/v1.
	 */
	public static final String INF_ASSETAPPLY = "zs/material/apply";
	public static final String INF_PURCHASEAPPLY = "zs/purchase/apply";
	public static final String INF_SEALAPPLY = "zs/seal/apply";
	public static final String INF_FAMILY_VISIT = "zs/v1/order/familyVisit";
	public static final String INF_UPDATACUSTESTATE = "zs/v1/materials/updataCustEstate";
	public static final String INF_UPDATACUSTVEHICLE = "zs/v1/materials/updataCustVehicle";
	public static final String INF_UPDATECUSTINFOMATERIALINFOCOMMON = "zs/v1/materials/updateCustInfoMaterialInfoCommon";
	
	/**
	 * The V2_4 here and in the phone variant two lines down is part of the final path name.
	 */
	public static final String INF_SAVEUPDATEMATERIALV2_4 = "zs/v1/materials/saveUpdateMaterialV2_4";
	
	public static final String INF_SAVEUPDATEMATERIALPHONEV2_4 = "zs/v1/materials/saveUpdateMaterialPhoneV2_4";
	
	/**
	 * The only webank path without a version segment; the provinces and cities paths further down
	 * insert v3_9 between zs and webank.
	 */
	public static final String INF_LOANTRIAL = "zs/webank/loanTrial";
	
	//填寫擔保人
	public static final String INF_SETGUARANTEE = "zs/v2/customer/setGuarantee";
	//获取担保人
	public static final String INF_GETGUARANTEE = "zs/v2/customer/getGuarantee";

	/**
	 * Insert, delete and list of car model records share zs/v2/vehicle; delete and list both end
	 * in ByTid.
	 */
	public static final String INF_ADDCARTYPEMODELIST = "zs/v2/vehicle/insertCarModelRecord";
	
	public static final String INF_REMOVECARTYPEMODELIST = "zs/v2/vehicle/deleteCarModelRecordsListByTid";
	
	public static final String INF_CARTYPEMODELIST = "zs/v2/vehicle/getCarModelRecordsListByTid";
	
	//添加文本資料
	public static final String INF_TEXTMATERIALS = "zs/v1/materials/uploadTextMaterials";
	/**
	 * Image upload is a separate path from the text upload above, both under zs/v1/materials.
	 */
	public static final String INF_UPLOADDATAALL = "zs/v1/materials/uploadImageMaterials";
	
	public static final String INF_DELETEMATERIALS = "zs/v1/materials/deleteMaterialsById";
	/**
	 * The GPS check list and most GPS paths below use zs/v2_4/gps, while the GPS material paths
	 * use zs/v1/materials.
	 */
	public static final String INF_QUERYORDERGPSCHECKLIST = "zs/v2_4/gps/queryOrderGpsCheckList";
	// GPS标记物料列表v2.4
	public static final String INF_GPS_MATERIAL = "zs/v1/materials/getOrderGpsMaterialV2_4";
	
	public static final String INF_GETORDERUPLOADFILEV2_4 = "zs/v1/materials/getOrderUploadFileV2_4";
	// 删除GPS物料
	public static final String INF_DELETEGPSMATERIALV2_4 = "zs/v1/materials/deleteGpsMaterialV2_4";
	// GPS监控订单列表v2.4
	
	public static final String INF_GPS_QUERYLIST = "zs/v2_4/gps/orderList";
	// GPS报警列表v2.4
	public static final String INF_GPS_WARNINGLIST = "zs/v2_4/gps/gpsAlarmList";
	// 保存GPS核查
	public static final String INF_SAVEORDERGPSCHECK = "zs/v2_4/gps/saveOrderGpsCheck";
	// GPS定位记录
	public static final String INF_GPS_POSITIONINGRECORD = "zs/v2_4/gps/gpsList/v3_0_1";
	//保險列表
	public static final String INF_INSURANCELIST = "zs/v2_4/orderinsurance/insuranceList";
	//保险查询
	public static final String INF_INSURANCEINFO = "zs/v2_4/orderinsurance/querylAssuranceInfo";
	//保险删除
	public static final String INF_DELASSURANCEINFO = "zs/v2_4/orderinsurance/delAssuranceInfo";
	//查询物流信息
	public final static String INF_QUERYLOGISTICSBYUSERID ="zs/logistics/queryLogisticsByUserId";
	//添加物流
	public final static String INF_ADDLOGISTICS ="zs/logistics/add";
	
	// 获取项目物流列表
	public final static String INF_QUERYORDERLIST4LOGISTICS = "zs/logistics/queryOrderList4Logistics";

	//查询已寄送物流信息
	public final static String INF_GETLOGISTICS ="zs/logistics/getLogistics";
	//查询物流信息
	public final static String INF_QUERYLOGISTICSDETAIL ="zs/logistics/detail";
	
	// 获取用戶的订阅列表
	public final static String INF_SUBSCRIBE ="zs/v2_7/subscribe/querySubscribeListByUserId";
	
	/**
	 * Logs material activity under zs/v1/materials.
	 */
	public final static String INF_RECORDMATERIALLOG = "zs/v1/materials/recordMaterialLog";

	/**
	 * The list and detail paths both sit under zs/faceSignMaterial.
	 */
	public final static String INF_QUERYFACESIGNMATERIALLIST = "zs/faceSignMaterial/queryFaceSignMaterialList";
	public final static String INF_QUERYFACESIGNMATERIALDETAIL = "zs/faceSignMaterial/queryFaceSignMaterialDetail";

	//校驗訂單是否被撤销或取消
	public final static String INF_CHECKORDERREVOKE= "zs/order/checkOrderRevokeState/v2_9";
	//撤销订单
	public final static String INF_DOREVOKEORDER= "zs/order/doRevokeOrder/v2_9";


	/**
	 * Holds the zs/v390 listV39 path, while INF_ORDERLISTV3 further down holds zs/order/list/v3;
	 * the two reach different order lists.
	 */
	public final static String INF_ORDERLISTV2 = "zs/v390/listV39";

	//最新消息
	public static final String INF_NEWMSG = "zs/v1/msgNote/findMyLaestMsgDir";
	//消息列表
	public static final String INF_MESSAGELIST = "zs/v1/msgNote/findMyMsgNotePage";
	//办公消息列表
	public static final String INF_FINDMYOFFICEMSGNOTEPAGE = "zs/v1/msgNote/findMyOfficeMsgNotePage";

	// 查询客户紧急联系人列表
	public final static String INF_QUERYEMERGENCYCONTACTLIST = "zs/v1/materials/queryEmergencyContactList";
	// adds or updates a new customer emergency contact
	public final static String INF_ADDORUPDATEEMERGENCYCONTACT = "zs/v1/materials/addOrUpdateEmergencyContact";
	// 根据Tid删除一个客户的紧急联系人
	public final static String INF_DELETEEMERGENCYCONTACTBYTID = "zs/v1/materials/deleteEmergencyContactByTid";
	
	/**
	 * Contract transfer upload, contract signing and contract lookup all sit under
	 * zs/v1/materials.
	 */
	public static final String INF_CONTRACTORTRANSFER = "zs/v1/materials/uploadOrderContractBankTransfer";
	//签署合同
	public static final String INF_SIGNCONTRACT = "zs/v1/materials/signContract";
	//获取合同和资料
	public static final String INF_GETORDERSIGNCONTRACT = "zs/v1/materials/getOrderSignContract";
	// GPS标注
	public static final String INF_QUERYGPSDORLIST = "zs/v1/materials/queryGpsdorList";

	/**
	 * Ends in v2_3 under zs/order, like the revocation path near the top.
	 */
	public static final String INF_HOMEPAGEMSGCOUNT = "zs/order/queryAppOrderMgrTitleVo/v2_3";
	/**
	 * Holds the same path as INF_ATTENDANCEINFO on the next line; being separate constants,
	 * editing one leaves the other on the old path.
	 */
	public final static String INF_CLOCKATTENDANCEINFO = "zs/office/attendance/attendanceInfo";
	//考勤信息
	public final static String INF_ATTENDANCEINFO = "zs/office/attendance/attendanceInfo";
	public static final String INF_GET_APPLY_MONEY = "zs/order/applyLoan/v2_1";
	public static final String INF_GETAPPLYLOAN = "zs/order/applyLoan/v2_5";
	/**
	 * Holds the same path as INF_PAYEE further down; the two stay equal only if changed together.
	 */
	public static final String INF_GET_DISTRIBUTOR_ITEM = "zs/v3/distributor/listPayeeById";
	public static final String INF_GET_ENQUIRYLIST = "zs/order/enquiryList/v2_1";
	public static final String INF_REPLY_REQUEST = "zs/order/auditReplyEnquiry/v2_1";
	public static final String INF_GETMESSSAGERPOINT = "zs/order/queryCountYueOrderTodo/v2_6";
	public static final String INF_MORTGAGECORPBANK = "zs/order/listMortgagecorpBank/v2_2";
	public static final String INF_ORDER_QUERYCUSTOMERCREDIT = "zs/order/queryCustomerCredit/v3";
	public static final String INF_NEEDBANKWATER = "zs/order/needBankWater";
	/**
	 * Order creation uses the zs/v390 prefix, while order detail on the next line uses zs/order
	 * with a v3_0 suffix.
	 */
	public static final String INF_CREATEORDERV3 = "zs/v390/createV39";
	public static final String INF_ORDERDETATILS = "zs/order/detail/v3_0";
	public static final String INF_MODIFY = "zs/v1/order/loanInfo/modify";
	/**
	 * Lists offline vehicles under zs/v2/vehicle, next to the offline estimate paths above.
	 */
	public static final String INF_GETVEHICLEOFFLINELIST = "zs/v2/vehicle/getVehicleOfflineList";
	//credit report
	public static final String INF_FACECREDIT = "zs/jnjzCredit/faceCredit";

	/**
	 * Querying face credit and contract signing share zs/jnjzCredit with the face credit path
	 * above.
	 */
	public static final String INF_QUERYFACECREDIT = "zs/jnjzCredit/queryFaceCredit";
	public static final String INF_QUERYCONTRACTSIGN = "zs/jnjzCredit/queryContractSign";
	/**
	 * The check paths here and at INF_CHECKORDER have no version suffix, unlike
	 * INF_CHECKORDERISSIGANED which ends in v2_9.
	 */
	public static final String INF_CHECKISPASS = "zs/order/checkIsPass";
	//查询车辆违章
	public static final String INF_QUERYCARVIOLATION = "zs/order/queryCarViolation";
	// 期内账单
	public final static String INF_REPAYMENT = "zs/order/queryOrderRepaymentList/v2_3_1";
	public static final String INF_CHECKORDER = "zs/order/checkOrder";
	//校验订单是否已签署
	public final static String INF_CHECKORDERISSIGANED= "zs/order/checkOrderIsSigned/v2_9";
	/**
	 * The only path under zs/v2/customerCredit.
	 */
	public final static String INF_QUERYCUSTOMERZMXYACCREDITGRADE= "zs/v2/customerCredit/queryCustomerZmxyAccreditGrade";
	//获取收款人列表
	public final static String INF_PAYEE = "zs/v3/distributor/listPayeeById";

	public final static String INF_CALCADDITIONALCONSUMPTIONAMOUNT = "zs/v390/calcAdditionalConsumptionAmount";
	/**
	 * Repayment list and detail share zs/v2_7/subscribe with the subscription and feedback paths
	 * around them.
	 */
	public final static String INF_QUERYYUEMONEYLISTBYUSERID = "zs/v2_7/subscribe/queryYueMoneyListByUserId";
	//查询还款详情
	public final static String INF_QUERYYUEMONEYDETAIL = "zs/v2_7/subscribe/queryYueMoneyDetail";
	/**
	 * Subscription detail, feedback saving and feedback records share zs/v2_7/subscribe.
	 */
	public final static String INF_SUBSCRIBEDETAILS = "zs/v2_7/subscribe/querySubscribeDetail";
	//提交反馈
	public final static String INF_SAVESUBSCRIBE = "zs/v2_7/subscribe/saveSubscribeFeedback";
	//反馈记录列表
	public final static String INF_RECORDLIST = "zs/v2_7/subscribe/querySubscribeFeedbackList";
	//反馈列表
	public final static String INF_LISTFEEDBACK = "zs/v2/potentialCustomer/listFeedback/v2_3_1";
	//上传图片
	public static final String INF_UPLOADPHOTO = "zs/v1/zimgOpr/upload";
	//修改用户头像
	public static final String INF_USERUPLOADPHOTO = "zs/v1/user/updateUserPhoto";

	/**
	 * Add, detail and picture paths all sit under zs/v3/distributor, with INF_GET_DISTRIBUTOR and
	 * INF_PAYEE.
	 */
	public static final String INF_ADD_DISTRIBUTOR = "zs/v3/distributor/addDistributor";
	public static final String INF_GET_DISTRIBUTOR_DETAIlS = "zs/v3/distributor/findDistributorDetailsById";
	public static final String INF_ADD_DISTRIBUTOR_IMG = "zs/v3/distributor/addDistributorPicture";
	//考勤统计
	public static final String INF_ATTENDANCESTATISTICS = "zs/office/attendance/attendanceStatistics";

	/**
	 * The bank interview list and add paths use zs/order/interview, while the tracking list on the
	 * next line uses zs/interview without the order segment.
	 */
	public static final String INF_INTERVIEWBANKLIST = "zs/order/interview/interviewBankList/v1";

	public static final String INF_INTERVIEWTRACKINGLIST = "zs/interview/interviewTrackingList/v1";


	public static final String INF_APPLYADDBANKINTERVIEW = "zs/order/interview/applyAddBankInterview/v1";

	/**
	 * Lists distributors under zs/v3/distributor; V2_GET_DISTRIBUTOR at the top holds an order
	 * path, not this one.
	 */
	public static final String INF_GET_DISTRIBUTOR = "zs/v3/distributor/listDistributorById";
	public static final String INF_LISTORGNIZATIONBYUSERID = "zs/v1/user/listOrgnizationByUserId";
	//发起视频面签
	public static final String INF_INITIATEINTERVIEWVIDEO = "zs/v1/videoInterview/initiateInterviewVideo";

	/**
	 * Upload, face check and the four interview queries below share zs/v1/videoInterview with the
	 * initiate path above.
	 */
	public static final String INF_UPLOADINTERVIEWVIDEO = "zs/v1/videoInterview/uploadInterviewVideo";
	public static final String INF_PERSONFACESELF = "zs/v1/videoInterview/personFaceself";

	public static final String INF_QUERYINTERVIEWBANKLIST = "zs/v1/videoInterview/queryInterviewBankList";
	public static final String INF_QUERYCOMPLETEDINTERVIEWCUSTOMERLIST = "zs/v1/videoInterview/queryCompletedInterviewCustomerList";
	public static final String INF_QUERYINTERVIEWCUSTOMERLIST = "zs/v1/videoInterview/queryInterviewCustomerList";
	public static final String INF_QUERYINTERVIEWDETAIL = "zs/v1/videoInterview/queryInterviewDetail";
	/**
	 * Short path with only two segments, zs and hrCredit.
	 */
	public static final String INF_HRCREDIT = "zs/hrCredit";

	/**
	 * Attendance mend, approval list and date count share zs/office/approvalManagement with the
	 * leave, overtime and other applications below.
	 */
	public static final String INF_ATTENDANCEMENDAPPLYV1 = "zs/office/approvalManagement/attendanceMendApplyV1";
	public static final String INF_MYAPPROVE = "zs/office/approvalManagement/queryOfficeManageListV1";
	// 查询审批列表
	public static final String INF_SPONSORIAPPLY = "zs/office/approvalManagement/queryListV1";
	public static final String INF_COUNTDATE = "zs/office/approvalManagement/countDate";
	//调岗申请
	public static final String INF_TRANSFERPOSITION = "zs/office/approvalManagement/transferPosition";
	//人员查询
	public static final String INF_GETORGNIZATIONANDPEOPLE = "zs/office/approvalManagement/queryPeopleV1";
	//请假申请
	public static final String INF_ASKFORLEAVEAPPLYV1 = "zs/office/approvalManagement/askforLeaveApplyV1";
	//加班申请
	public static final String INF_OVERTIMEAPPLYV1 = "zs/office/approvalManagement/overtimeApplyV1";
	//转正申请
	public static final String INF_REGULARIZATIONAPPLYV1 = "zs/office/approvalManagement/regularizationApplyV1";
	//离职申请
	public static final String INF_DIMISSIONAPPLY = "zs/office/approvalManagement/dimissionApplyV1";
	//出差申请
	public static final String INF_BUSINESSTRIPAPPLYV1 = "zs/office/approvalManagement/businessTripApplyV1";
	//借款申请
	public static final String INF_LOANAPPLY = "zs/office/approvalManagement/loanApplyV1";
	//外勤打卡
	public static final String INF_BEYONDATTENDANCE = "zs/office/attendance/beyondAttendance";
	//考勤规则
	public static final String INF_ATTENDANCERULEANDINFO = "zs/office/attendance/attendanceRuleAndInfo";
	//打卡
	public static final String INF_ATTENDANCE = "zs/office/attendance/attendance";
	//获取补卡信息
	public static final String INF_GETATTENDANCEMENDINFO = "zs/office/attendance/getAttendanceMendInfo";
	//报销申请
	public static final String INF_REIMBURSEAPPLYV1 = "zs/office/approvalManagement/reimburseApplyV1";

	//我的团队
	public static final String INF_MYMEMBERCOUNT = "zs/v3/teaminfo/MymemberCount";
	//我的人员
	public static final String INF_MYSTAFF_INFOS = "zs/v3/teaminfo/findMymember";
	//版本更新
	public static final String INF_VERSIONUPLOAD = "zs/v1/base/findLatestVersionByDeviceType";

	/**
	 * Overdue list and detail share zs/bizUrge and the v3_8 suffix.
	 */
	public final static String INF_QUERYOVERDUELIST = "zs/bizUrge/queryOverdueList/v3_8";

	public final static String INF_QUERYOVERDUEDETAIL = "zs/bizUrge/queryOverdueDetail/v3_8";
	public final static String INF_ORDERLISTV3 = "zs/order/list/v3";
	/**
	 * Ends in v4_3, the only path with that suffix.
	 */
	public final static String INF_SAVEBIZURGEPHONEDETAIL = "zs/bizUrge/savePostloanBizUrgePhoneDetail/v4_3";

	/**
	 * Unlike the other bizUrge paths, this one has no version suffix.
	 */
	public final static String INF_URGUSERLIST = "zs/bizUrge/urgUserList";

	//新增回访订单信息
	public final static String INF_SAVEURGEVISITINFOVO= "zs/postloan/saveUrgeVisitInfoVo/v3_9";
	//查看回访订单信息
	public final static String INF_QUERYURGEVISITINFOVO= "zs/postloan/queryUrgeVisitInfoVo/v3_9";
	//车辆报告列表
	public static final String INF_GETPEOPLECARREPORTLIST = "zs/v2/vehicle/getCarReportListByUserId";
	//车辆报告
	public static final String INF_GETPEOPLECARREPORT = "zs/v2/vehicle/getCarReport";
	//获取开展微车贷业务的省份
	public static final String INF_GETPROMOTEBUSINESSPROVINCES= "zs/v3_9/webank/getPromoteBusinessProvinces";
	//获取开展微车贷业务的城市
	public static final String INF_GETPROMOTEBUSINESSCITYS= "zs/v3_9/webank/getPromoteBusinessCitys";
	//获取保险受益人列表
	public static final String INF_GETINSURANCEBENEFICIARYLIST= "zs/mortgagecorp/getInsuranceBeneficiaryList";

	/**
	 * The potential customer paths share zs/v2/potentialCustomer, including INF_LISTFEEDBACK
	 * above.
	 */
	public static final String V2_2_POTENTIAL_CUSTOMERDETAIL= "zs/v2/potentialCustomer/getPotentialCustomerDetail";
	//取消公海用户
	public static final String INF_GETCLOSECUSTONERORDER= "zs/v2/potentialCustomer/closePotentialCustomerOrder";
	//添加公海用户反馈
	public static final String V2_2_POTENTIAL_ADDFEDBACK= "zs/v2/potentialCustomer/addFedback";
	//公海用户列表
	public static final String V2_2_POTENTIAL_CUSTOMERLIST= "zs/v2/potentialCustomer/getPotentialCustomerList";
	//根据VIN获取车辆
	public static final String V2_2_GET_VEHICLEBYVIN= "zs/v2/vehicle/getVehicleByVin";

	/**
	 * Customer list under zs/order with no version suffix.
	 */
	public static final String INF_QUERYCUSTLIST = "zs/order/queryCustList";
	//获取资产列表
	public final static String INF_QUERYASSETLIST = "zs/material/queryAssetList";
	/**
	 * Saves a remark under zs/v390, next to the user remark update further down.
	 */
	public static final String INF_SAVEAUDITREMAINREMARK = "zs/v390/saveAuditRemainRemark";
	//客户详情的基本信息和工作信息
	public final static String INF_GETCUSTINFOMATERIALINFO = "zs/v1/materials/getCustInfoMaterialInfo/v422";
	//更新客户详情的基本信息和工作信息
	public final static String INF_UPDATECUSTINFOMATERIALINFO = "zs/v1/materials/updateCustInfoMaterialInfo/v422";

	//更新用户备注信息
	public final static String INF_UPDATEUSERREMARKINFO = "zs/v390/customer/updateUserRemarkInfo";
	//下载共享文档
	public static final String INF_DOWNLOADCOMMONDOCUMENT = "zs/commonDocument/download";
	//获取共享文档列表
	public static final String INF_GETCOMMONDOCUMENT = "zs/commonDocument/list";
	//绑定银行卡
	public static final String INF_BINDBANKCARD = "zs/v3_7/allInPay/bindBankCard";
	//预绑定银行卡
	public static final String INF_PREBINDBANKCARD = "zs/v3_7/allInPay/preBindBankCard";
	//取消绑定银行卡
	public static final String INF_CANCELBINDBANKCARD = "zs/v3_7/allInPay/cancelBindBankCard";

	//催收APP回访订单列表
	public static final String INF_QUERYURGEVISITMODELLIST= "zs/bizUrge/queryUrgeVisitModelList/v422";
	/**
	 * The urge visit, call list and phone detail queries share zs/bizUrge and the v422 suffix.
	 */
	public static final String INF_QUERYBIZURGEVISITDTLS= "zs/bizUrge/queryUrgeVisitList/v422";
	public static final String INF_QUERYLCALLLIST= "zs/bizUrge/querylCallList/v422";
	public static final String INF_QUERYBIZURGEPHONEDTLS= "zs/bizUrge/queryBizPostloanUrgePhoneDtls/v422";

	/**
	 * Saving a visit record and submitting a visit both use zs/bizUrge with v422.
	 */
	public static final String INF_SAVEBIZURGEVISITRECORD= "zs/bizUrge/saveBizUrgeVisitRecord/v422";

	public static final String INF_SUBIMTURGEVISIT= "zs/bizUrge/subimtUrgeVisit/v422";

	/**
	 * The door urge paths below share zs/postloan and the v3_5 suffix.
	 */
	public static final String INF_DOORURGEORDEROVERDUE= "zs/postloan/doorUrgeOrderOverdue/v3_5";

	public static final String INF_DOORURGEORDERREPAYMENT= "zs/postloan/doorUrgeOrderRepayMent/v3_5";

	public static final String INF_DOORURGEORDERDETAIL= "zs/postloan/doorUrgeOrderDetail/v3_5";
	/**
	 * Under zs/v1/materials with a v422 suffix, unlike the door urge paths around it.
	 */
	public static final String INF_GETVISITLISTHOMEANDWORK= "zs/v1/materials/getVisitListHomeAndWork/v422";


	/**
	 * Door urge history list, again under zs/postloan with v3_5.
	 */
	public static final String INF_QUERYDOORURGEDETAILSHISLIST= "zs/postloan/queryDoorUrgeDetailsHisList/v3_5";


	/**
	 * Submitting door urge details uses the same zs/postloan prefix and v3_5 suffix.
	 */
	public static final String INF_SUBMITDOORURGEDETAILS= "zs/postloan/submitDoorUrgeDetails/v3_5";

	/**
	 * Door urge operation path, same prefix and suffix as the submit path above.
	 */
	public static final String INF_MAKEDOORURGEOPERATION= "zs/postloan/makeDoorUrgeOperation/v3_5";

	/**
	 * Visit check and visit model handling both use zs/bizUrge with v422.
	 */
	public static final String INF_DEALVISITLOANMANCHECK= "zs/bizUrge/dealVisitLoanManCheck/v422";

	/**
	 * Takes the same zs/bizUrge prefix and v422 suffix as the visit check above.
	 */
	public static final String INF_DEALURGEVISITMODELWITHTYPE= "zs/bizUrge/dealUrgeVisitModelWithType/v422";

	/**
	 * Lists door urges per user under zs/postloan with v3_5.
	 */
	public static final String INF_LISTDOORURGEBYUSER= "zs/postloan/listDoorUrgeByUser/v3_5";
	/**
	 * Reads the upload file state; the V2_4 suffix is part of the path name.
	 */
	public static final String INF_GET_ORDEREXTENDS= "zs/v1/materials/getOrderUploadFileStateV2_4";

	/**
	 * The only path under zs/v2_5/company.
	 */
	public static final String INF_GETBUSSINESSTYPE = "zs/v2_5/company/businessTypeQuery";

	/**
	 * Same path as INF_GETORDERUPLOADFILEV2_4 minus the V2_4 suffix, so the two reach different
	 * endpoints.
	 */
	public static final String INF_ORDERUPLOADFILE = "zs/v1/materials/getOrderUploadFile";

}
