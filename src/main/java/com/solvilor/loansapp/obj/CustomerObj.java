/*
 * Holds one customer's record as a serializable bean. It carries identity and contact details,
 * card and photo references, marital and status codes, and the credit results, packages and
 * history attached to the customer. All state sits in private fields reached through getter and
 * setter pairs, and no method needs another to be called first. Several string setters pass their
 * argument through returnStr, which turns null or empty text into null, so for those fields an
 * absent value has one form; the other setters store exactly what they receive. toString joins
 * most fields into one line of text.
 */
package com.solvilor.loansapp.obj;

import android.text.TextUtils;

import com.solvilor.loansapp.obj.order.CustomerCreditListVo;
import com.solvilor.loansapp.obj.update_2_2.FileDataVo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CustomerObj implements Serializable {

  private String tid;           // 客户ID
  private String name;                            // 客户姓名
  private String cellphone;                       // 客户手机号
  private String identityNo;                      // 客户身份证号
  private String bankCardno;                      // 客户银行卡号
  private String identityPos;                     // 正面照片
  private String identityBak;                     // 反面照片
  private String bankCardnoImg;                   // 银行卡照片
  private String authorizeImg;                    // 系统签发给客户的授权书

  private String sex;                           // 性别    取值为：'M'-男生；'F'-女生
  /**
   * Held as Integer, like the other status codes here, so an unset value is null; comparing it to
   * an int literal with == or using it in a switch unboxes it and throws NullPointerException when
   * it is null.
   */
  private Integer beMarrage;                    // 婚否    0-否；1-已婚；2-未婚,3:离异
  private Integer custStatus;                   // 客户状态 0-暂存；1-正式；2-删除
  private Integer isJoin;                       // 是否有购销关系  0-正式无关系，未认证；1-正式，已认证，未授信；2-正式，已认证，已授信

  /**
   * Starts at 0, a value outside the 1/2 pair listed beside it, so a freshly built object reports
   * 0 until setFlag is called; the other Integer fields start null.
   */
  private Integer flag = 0;                     // 是否是银行客户 1-银行客户，2-非银行客户

  private String issuingBank;                      // 银行卡所属银行
  private String group;                         // 所属集团
  private String role;                          // 客户身份
  /**
   * Its setter keeps the caller's ArrayList and its getter returns that same object, so adding or
   * removing pictures through either reference changes this record too; the other list fields
   * behave the same way.
   */
  private ArrayList<String> authorizationPics;  // 授权书

  private String faceUuid;                      // 人脸唯一id

  private Integer imgComparisonResult;          // 身份证与人脸比对结果: 0-人脸匹配失败；1-人脸匹配成功

  private OrderCreditBankObj creditBank;                              // 授信结果一'eCredit':中间表，为基表的基本属性
  private Integer beBankCredit;                                       // 授信结果二：是否已被银行授信过
  private Integer bankCreditBatch;                                    // 经被授信过的次数
  private ArrayList<OrderCreditBankLoanObj> creditBankLoanList;       // 上传至授信资方详细授信结果三：

  private ArrayList<CustomerCreditListVo> customerCreditList;          // 历史用信列表

  private Integer pkgChange;                                         // 最新授信结果较前一次授信结果有无提高，0-未提升；1-提升
  private String curCreditPkg;                                       // 当前授信额度报告编码
  private String curCreditPkgName;                                   // 当前授信额度报告名称
  private Integer curCreditPkgRank;

  private String zmxyAccreditId;                                 //芝麻信用zmxy_accredit_id唯一id
  private String zmxyAccreditGrade;                              //芝麻分

  private String idCardAddress;                              //身份证住址

  private String cellphoneBank;                            //预留手机号

  private String effective_date;                         //有效日期
  private String invalidationDate;                       //身份证失效日
  private String certificationUnit;                     //证件认证单位

  private String interviewImg;                           //信用审核面签文件
  private String national;                                    //国籍

    /**
     * Declared as List rather than ArrayList like the other collections, so any List
     * implementation can be stored, including an immutable one.
     */
    private List<FileDataVo> listExt;
  private String userRemark;//客户备注
  private String bigDataRiskRecommendations;//风控报告

  private String creditBankId;      //上游资方ID
  private String creditBankName;    //上游资方名称
  private Integer needBankCredit;   //是否限制银行客户
public String getCertificationUnit() {
        return certificationUnit;
    }

    public void setCertificationUnit(String certificationUnit) {
        this.certificationUnit = certificationUnit;
    }

    public String getInvalidationDate() {
        return invalidationDate;
    }

    public void setInvalidationDate(String invalidationDate) {
        this.invalidationDate = invalidationDate;
    }

    public String getCellphoneBank() {
        return cellphoneBank;
    }

    public void setCellphoneBank(String cellphoneBank) {
        this.cellphoneBank = cellphoneBank;
    }

    public String getIdCardAddress() {
        return idCardAddress;
    }

    public void setIdCardAddress(String idCardAddress) {
        this.idCardAddress = idCardAddress;
    }

    public String getInterviewImg() {
        return interviewImg;
    }

    public void setInterviewImg(String interviewImg) {
        this.interviewImg = interviewImg;
    }

    public List<FileDataVo> getListExt() {
        return listExt;
    }

    public void setListExt(List<FileDataVo> listExt) {
        this.listExt = listExt;
    }

    public String getFaceUuid() {
        return faceUuid;
    }

    public void setFaceUuid(String faceUuid) {
        this.faceUuid = faceUuid;
    }

    public Integer getImgComparisonResult() {
        return imgComparisonResult;
    }

    public void setImgComparisonResult(Integer imgComparisonResult) {
        this.imgComparisonResult = imgComparisonResult;
    }

    public Integer getCustStatus() {
        return custStatus;
    }

    public void setCustStatus(Integer custStatus) {
        this.custStatus = custStatus;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getName() {
        return name;
    }

    /**
     * Goes through returnStr, so passing "" stores null and getName then returns null, not an
     * empty string; a blank such as " " is kept.
     */
    public void setName(String name) {
        this.name = returnStr(name);
    }

    public String getCellphone() {
        return cellphone;
    }

    /**
     * Same null-for-empty rule as setName; no trimming or format check is done, so apart from that
     * rule the text is stored exactly as passed.
     */
    public void setCellphone(String cellphone) {
        this.cellphone = returnStr(cellphone);
    }

    public String getIdentityNo() {
        return identityNo;
    }

    public void setIdentityNo(String identityNo) {
        // A null argument is stored as null, and an empty string is also stored as null. Upper-casing makes
        // letters in the number case-insensitive: a trailing "x" is stored as "X", so lookups and
        // comparisons need only one form.
        this.identityNo = identityNo == null ? null : returnStr(identityNo.toUpperCase());
    }

    public String getBankCardno() {
        return bankCardno;
    }

    /**
     * Normalised only for emptiness; spaces or separators inside the card number are kept as
     * passed.
     */
    public void setBankCardno(String bankCardno) {
        this.bankCardno = returnStr(bankCardno);
    }

    public String getIdentityPos() {
        return identityPos;
    }

    /**
     * The photo-reference setters here and below all share the null-for-empty rule, so a missing
     * photo can be detected with a single null check instead of testing for both null and "".
     */
    public void setIdentityPos(String identityPos) {
        this.identityPos = returnStr(identityPos);
    }

    public String getIdentityBak() {
        return identityBak;
    }

    public void setIdentityBak(String identityBak) {
        this.identityBak = returnStr(identityBak);
    }

    public String getBankCardnoImg() {
        return bankCardnoImg;
    }

    public void setBankCardnoImg(String bankCardnoImg) {
        this.bankCardnoImg = returnStr(bankCardnoImg);
    }

    public String getAuthorizeImg() {
        return authorizeImg;
    }

    public void setAuthorizeImg(String authorizeImg) {
        this.authorizeImg = returnStr(authorizeImg);
    }

    public Integer getBeMarrage() {
        return beMarrage;
    }

    /**
     * Stored without any range check, so a code outside the 0–3 values listed at the field is
     * accepted as is.
     */
    public void setBeMarrage(Integer beMarrage) {
        this.beMarrage = beMarrage;
    }

    public String getGroup() {
        return group;
    }

    /**
     * group, role and issuingBank also route through returnStr, so an empty value is kept as null.
     */
    public void setGroup(String group) {
        this.group = returnStr(group);
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = returnStr(role);
    }

    public ArrayList<String> getAuthorizationPics() {
        return authorizationPics;
    }

    public void setAuthorizationPics(ArrayList<String> authorizationPics) {
        this.authorizationPics = authorizationPics;
    }

    public String getNational() {
        return national;
    }

    /**
     * Stored as given: unlike the setters that call returnStr, an empty string stays empty here,
     * so code checking for a missing nationality must test both null and empty.
     */
    public void setNational(String national) {
        this.national = national;
    }

    public Integer getIsJoin() {
        return isJoin;
    }

    /**
     * Stored as given; nothing here ties isJoin to custStatus, so a caller that sets one code must
     * keep the other consistent itself.
     */
    public void setIsJoin(Integer isJoin) {
        this.isJoin = isJoin;
    }

    public String getIssuingBank() {
        return issuingBank;
    }

    public void setIssuingBank(String issuingBank) {
        this.issuingBank = returnStr(issuingBank);
    }

    // 空字符串统一存为 null
    private String returnStr(String str) {
        // TextUtils.isEmpty is true for null and for zero length, so both return null;
        // whitespace-only text such as " " has length 1 and comes back unchanged. Only values
        // passed through a setter that calls this method are normalised.
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        return str;
    }

    public Integer getFlag() {
        return flag;
    }

    /**
     * Accepts null, which replaces the default 0; getFlag then returns null and unboxing it fails.
     */
    public void setFlag(Integer flag) {
        this.flag = flag;
    }

    public String getSex() {
        return sex;
    }

    /**
     * Stored as given with no case change: unlike setIdentityNo, a lower-case "m" is not turned
     * into "M".
     */
    public void setSex(String sex) {
        this.sex = sex;
    }

    public OrderCreditBankObj getCreditBank() {
        return creditBank;
    }

    /**
     * Keeps the caller's object, not a copy, so later changes made to it show through
     * getCreditBank.
     */
    public void setCreditBank(OrderCreditBankObj creditBank) {
        this.creditBank = creditBank;
    }

    public ArrayList<OrderCreditBankLoanObj> getCreditBankLoanList() {
        return creditBankLoanList;
    }

    public void setCreditBankLoanList(ArrayList<OrderCreditBankLoanObj> creditBankLoanList) {
        this.creditBankLoanList = creditBankLoanList;
    }

    public Integer getBeBankCredit() {
        return beBankCredit;
    }

    public void setBeBankCredit(Integer beBankCredit) {
        this.beBankCredit = beBankCredit;
    }

    public Integer getBankCreditBatch() {
        return bankCreditBatch;
    }

    public void setBankCreditBatch(Integer bankCreditBatch) {
        this.bankCreditBatch = bankCreditBatch;
    }

    public ArrayList<CustomerCreditListVo> getCustomerCreditList() {
        return customerCreditList;
    }

    public void setCustomerCreditList(ArrayList<CustomerCreditListVo> customerCreditList) {
        this.customerCreditList = customerCreditList;
    }

    public Integer getPkgChange() {
        return pkgChange;
    }

    public void setPkgChange(Integer pkgChange) {
        this.pkgChange = pkgChange;
    }

    public String getCurCreditPkg() {
        return curCreditPkg;
    }

    public void setCurCreditPkg(String curCreditPkg) {
        this.curCreditPkg = curCreditPkg;
    }

    public String getCurCreditPkgName() {
        return curCreditPkgName;
    }

    public void setCurCreditPkgName(String curCreditPkgName) {
        this.curCreditPkgName = curCreditPkgName;
    }

    public Integer getCurCreditPkgRank() {
        return curCreditPkgRank;
    }

    public void setCurCreditPkgRank(Integer curCreditPkgRank) {
        this.curCreditPkgRank = curCreditPkgRank;
    }
    public String getEffective_date() {
        return effective_date;
    }

    public void setEffective_date(String effective_date) {
        this.effective_date = effective_date;
    }

    public String getUserRemark() {
        return userRemark;
    }

    public void setUserRemark(String userRemark) {
        this.userRemark = userRemark;
    }
    public String getBigDataRiskRecommendations() {
        return bigDataRiskRecommendations;
    }

    public void setBigDataRiskRecommendations(String bigDataRiskRecommendations) {
        this.bigDataRiskRecommendations = bigDataRiskRecommendations;
    }
    public String getZmxyAccreditId() {
        return zmxyAccreditId;
    }

    public void setZmxyAccreditId(String zmxyAccreditId) {
        this.zmxyAccreditId = zmxyAccreditId;
    }
    public String getZmxyAccreditGrade() {
        return zmxyAccreditGrade;
    }

    public void setZmxyAccreditGrade(String zmxyAccreditGrade) {
        this.zmxyAccreditGrade = zmxyAccreditGrade;
    }
    public String getCreditBankId() {
        return creditBankId;
    }

    public void setCreditBankId(String creditBankId) {
        this.creditBankId = creditBankId;
    }

    public String getCreditBankName() {
        return creditBankName;
    }

    public void setCreditBankName(String creditBankName) {
        this.creditBankName = creditBankName;
    }

    public Integer getNeedBankCredit() {
        return needBankCredit;
    }

    /**
     * Stored as given; nothing here relates it to flag, so the two codes are read and written
     * separately.
     */
    public void setNeedBankCredit(Integer needBankCredit) {
        this.needBankCredit = needBankCredit;
    }




    /**
     * Builds one string by concatenation. Text fields are wrapped in single quotes, so a null one
     * prints as 'null', while null numbers and lists print as bare null. Nested objects and lists
     * use their own toString. Not every field appears: idCardAddress, cellphoneBank,
     * invalidationDate, certificationUnit, national, bigDataRiskRecommendations, creditBankId,
     * creditBankName and needBankCredit are left out, so a field must be added here by hand to
     * show up.
     */
    @Override
    public String toString() {
        return "CustomerObj{" +
                "tid='" + tid + '\'' +
                ", name='" + name + '\'' +
                ", cellphone='" + cellphone + '\'' +
                ", identityNo='" + identityNo + '\'' +
                ", bankCardno='" + bankCardno + '\'' +
                ", identityPos='" + identityPos + '\'' +
                ", identityBak='" + identityBak + '\'' +
                ", bankCardnoImg='" + bankCardnoImg + '\'' +
                ", authorizeImg='" + authorizeImg + '\'' +
                ", sex='" + sex + '\'' +
                ", beMarrage=" + beMarrage +
                ", custStatus=" + custStatus +
                ", isJoin=" + isJoin +
                ", flag=" + flag +
                ", issuingBank='" + issuingBank + '\'' +
                ", group='" + group + '\'' +
                ", role='" + role + '\'' +
                ", authorizationPics=" + authorizationPics +
                ", faceUuid='" + faceUuid + '\'' +
                ", imgComparisonResult=" + imgComparisonResult +
                ", creditBank=" + creditBank +
                ", beBankCredit=" + beBankCredit +
                ", bankCreditBatch=" + bankCreditBatch +
                ", creditBankLoanList=" + creditBankLoanList +
                ", customerCreditList=" + customerCreditList +
                ", pkgChange=" + pkgChange +
                ", curCreditPkg='" + curCreditPkg + '\'' +
                ", curCreditPkgName='" + curCreditPkgName + '\'' +
                ", curCreditPkgRank=" + curCreditPkgRank +
                ", interviewImg='" + interviewImg + '\'' +
                ", listExt=" + listExt +
                ", effective_date='" + effective_date + '\'' +
                ", userRemark='" + userRemark + '\'' +
                ", zmxyAccreditGrade='" + zmxyAccreditGrade + '\'' +
                ", zmxyAccreditId='" + zmxyAccreditId + '\'' +
                '}';
    }
}
