/*
 * Gathers one order's material as a single serializable object: contract and repayment terms, many
 * fee amounts, payee and debit bank details, insurance choices with amounts and premiums, GPS
 * installation, invoice data and related dates. Fees and dates are held as strings. Insurance
 * amounts and premiums are BigDecimal, and insurance selections and counts are Integer. Nothing is
 * computed inside the class, so totals are stored values and are not derived from their parts.
 */
package com.solvilor.loansapp.obj.update_3_8;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * All field types (String, Integer, BigDecimal) are serializable, so the object is written out in
 * full. The runtime derives the version identifier from the members, so changing the field set
 * makes copies serialized earlier unreadable.
 */
public class AppOrderMaterialVo implements Serializable {
    private String tid;                     //主键
    private String serialNo;                //订单申请id
    private String contractNo;              //合同编号
    private String vehicleId;               //所选车辆信息id
    private String repayAmountFirstmonth;   //首月还款金额
    private String repayDate;               //还款日期(从放款的第二个月开始)
    private String margin;                  //保证金
    private String mortgagee;               //抵押权人
    private String financingAmount;         //融资金额
    private String vehiclePrice;            //车辆价格
    private String repayDateAgreement;      //约定还款日
    private String icategory;               //账种
    private String updateBy;

    //手续费
    private String mortgageensureFee;       //按揭担保费
    private String violateFee;              //征信反担保服务费
    private String homeFee;                 //返点费
    private String mortgageFee;             //抵押费
    private String registrationFee;        //上牌费
    private String amount;                  //成交价
    private String activationFee;
    private String bankBranch;      //支行名称
    private String bankNo;          //银行卡号
    private String fcode;           //开户行地区代码
    /**
     * The flag is text, so callers must compare it with equals against the letter codes. Null or
     * any other letter is stored unchanged.
     */
    private String flag;            //是否自己账户：N否，Y是
    private String payeeTid;        //融资租赁主表id
    /**
     * Held as a String, and this class assigns no value, so a new instance starts with null here.
     */
    private String payeeType;       //收款方类型：1车商（默认）2融资客户3其他
    private String fullName;        //账户名
    private String name;
    private String serviceFee;      //服务费
    private String notarialFee;     //公证费
    private String guaranteeFee;    //担保费
    private String custDepositFee;  //客户保证金
    private String renewDepositFee; //续保保证金
    private String mortgageAgent;   //抵押代办费
    /**
     * The total is stored as given. Nothing here sums the individual fees into it, so callers must
     * set it and keep it consistent with the fees themselves.
     */
    private String fee;             //合计
    private String robbingFee;      //抢款失败费

    //快捷维修费
    private String gpsFee;          // gps费
    private String yearCheckFee;    // 年审费
    private String performanceFee; // 性能检测费

    //服务费
    private String leaseFee;    // 租赁保证金

    //信用推广服务费
    private String creditFee;   //征信费
    private String faceSigningFee;      // 面签服务费
    private String renewEnsureFee;      // 续保保证费
    private String firmMarginFee;       // 公司保证金
    private String corporation;         // 法人
    private String identityNo;          // 身份证号码
    private String poundageFee;         // 手续费

    //其他参数
    private String otherFee;            // 其他费用
    /**
     * Like the total above, this value is set directly and never derived from the other fee
     * fields.
     */
    private String actualAmount;        // 共计

    //快捷维修费
    private Integer personnelNumber; //人数

    //保险费
    private Integer strongRisk;//交强险
    /**
     * Each cover pairs an Integer selection, which may be null, with BigDecimal amount and premium
     * fields. BigDecimal equals also compares scale, so 100.0 and 100.00 are unequal under equals,
     * while compareTo returns 0 for them.
     */
    private BigDecimal strongRiskPremium;//交强险保费
    private Integer threeRisk;//三责险
    private BigDecimal threeRiskAmount;//三责险保额
    private BigDecimal threeRiskPremium;//三责险保费
    private String bankIssuing;//扣款银行名称(开户行)
    private String deductBank;//扣款银行名称（机构）
    private String deductBankBranch;//扣款银行支行
    private String deductAccount;//扣款银行账号

    private Integer carVesselRisk;//                    车损险
    private BigDecimal carVesselRiskAmount;//          车损险保额
    private Integer carRisk;//                   全车盗抢
    private BigDecimal carRiskAmount;//          全车盗抢保额
    private BigDecimal carRiskPremium;//全车盗抢保费
    private Integer carPersonnelRisk;//                车上人员风险
    private BigDecimal carPersonnelRiskAmount;//             车上人员风险保额
    private BigDecimal carPersonnelRiskPremium;//             车上人员风险保费
    /**
     * The seat count is separate from the per-seat amount and premium that follow. The class never
     * multiplies them, so any whole-vehicle figure must be worked out by the caller.
     */
    private Integer carPersonnelsRisk;//             车上人员座位数
    private BigDecimal carPersonnelsRiskAmount;//             车上人员（每座）风险保额
    private BigDecimal carPersonnelsRiskPremium;//             车上人员保费
    private BigDecimal carScratchRiskAmount;//             划痕险保额
    private BigDecimal carScratchRiskPremium;//             划痕险保费
    private Integer carScratchRisk;//             划痕险选择
    private BigDecimal noDeductibesRiskPremium;//             车险不计免赔率保费
    private Integer noDeductibesRisk;//             车险不计免赔率选择
    private String charger;
    private String chargerPhone;
    private Integer seatNumber;//               车辆座位数信息
    private String signalType;//               车辆行驶证过户状态信息
    private Integer snatchRisk;//            贷款险
    private BigDecimal snatchRiskAmount;//          贷款险保额
    private BigDecimal snatchRiskPremium;//贷款险保费
    private Integer glassBrokenRisk;//              玻璃破碎险
    private BigDecimal glassBrokenRiskAmount;//              玻璃破碎险保额
    private BigDecimal glassBrokenRiskPremium;//              玻璃破碎险保费

    private String gpsSupplier;//gps供应商
    private String invoiceRise;//发票抬头
    private String invoicePrice;//发票额
    private String invoiceDate;//开票日期
    private String invoiceNo;//发票号
    private String invoiceCode;//发票代码
    private String invoiceUnit;//开票单位
    private String locateAddress;//安装地址
    private String completeDate;//车险完成时间
    private String payeeFlag;
    private String paymentRemark;
    private String paymentCardFee;
    private String theDate;
    private String consultingFee;
    private Integer state;
    private String installDate;
    private String installer;
    private String comments;
    private String sendingDate;
    private String installerPhone;
    private String detailAddress;
    /**
     * Coordinates are strings, so they keep the sender's precision and format and are neither
     * parsed nor range-checked here.
     */
    private String longitude;
    private String latitude;
    private String contactor;
    private String contactorPhone;
    private String itype;
    private String firstProfitPersonnel;
    private String carDisplacement;
    private String bankDate;
    private String startDate;
    private String terminateDate;
    private String orderBiztemplateId;//车险投保商、缴费水单、扣款水单 三合一图片业务
    private String gpsNo;//GPS 编号
    private String gpsModel;//GPS 型号
    private String billNo;//发票号码
    private String vehicleFee;

    /**
     * The only constructor takes no arguments and leaves every field null, the BigDecimal and
     * Integer ones included. No amount starts at zero.
     */
    public AppOrderMaterialVo() {
    }

}
