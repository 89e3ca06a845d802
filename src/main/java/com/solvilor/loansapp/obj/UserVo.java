/*
 * Holds the profile of a logged-in user: ids, name, phone and photo, organization and company
 * links, bank card details, role, feature flags, HR account data and three lists of BizLoanTypeVo
 * entries. The tid, userid, username, telphone, headPhoto and companyId setters trim non-null
 * input. Every other setter stores its argument unchanged. Flags mix types: some are boxed
 * Integers that may be null and others are Strings, so each comparison has to match the type of
 * its field.
 */
package com.solvilor.loansapp.obj;

import com.solvilor.loansapp.obj.update_3_9.BizLoanTypeVo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * No serialVersionUID is declared, and the class holds lists of BizLoanTypeVo, so serializing it
 * depends on that class being serializable too.
 */
public class UserVo implements Serializable {

    /**
     * tid
     */
    private String tid;

    /**
     * 登录用户成功后，返回用户ID，作为用户信息使用
     */
    private String userid;

    /**
     * 登录用户真实姓名
     */
    private String username;

    /**
     * 用户手机号
     */
    private String telphone;

    /**
     * 用户头像路径，无头像返回空
     */
    private String headPhoto;

    /**
     * 潜客数量
     */
    private Integer potentialCount;

    /**
     * 机构ID
     */
    private String orgnizationId;

    /**
     * 机构名字
     */
    private String orgnizationName;

    /**
     * Boxed Integer, null until set.
     */
    private Integer isCardBinding;

    /**
     * 是否是抵押公司（供员工）
     */
    private Integer isMortgatecorp;

    /**
     * 扩展字段
     */
    private String companyId;

    /**
     * Kept as plain text, so any date parsing happens in callers.
     */
    private String createDate;

    /**
     * Text, stored without format checks.
     */
    private String lastVisitTime;

    /**
     * 银行卡卡号
     */
    private String  bankNo;

    /**
     * 银行卡开户行
     */
    private String bankIssuing;
    /**
     * 开户支行
     */
    private String bankBranch;
    /**
     * Stored as given, without trimming.
     */
    private String mortgageCropName;

    /**
     * 分公司的名字「登录接口返回的」
     */
    @Deprecated
    private String branchCropName;


    /**
     * 抵押公司的抵押经理「登录接口返回的」
     */
    private String manager;

    /**
     * 角色信息
     */
    private String roleName;

    /**
     * Stored raw, unlike the trimmed id setters.
     */
    private String roleId;

    /**
     * Boxed, so it is null rather than 0 when the count was never set.
     */
    private Integer notReadCount;

    /**
     * 默认是 要求  1是需要，0是不需要
     */
    private Integer isNeedBankcredit;

    /**
     * 省份代号
     */
    private String provinceEg;

    /**
     * Each of the three lists is null until set and is stored by reference.
     */
    private ArrayList<BizLoanTypeVo> orderList;
    private ArrayList<BizLoanTypeVo> postLoanList;
    private ArrayList<BizLoanTypeVo> otherList;

    /**
     * 是否要求 ,编辑材料购物车， Y是开启，N是不开启，默认0开启
     */
    private String beAppEditMaterial;

    /**
     * The underscore name carries into the accessors, getIs_need_riskcontrolquery and
     * setIs_need_riskcontrolquery, so bean-based mapping sees the property under this exact name.
     */
    private String is_need_riskcontrolquery;
    /**
     * 为了判断有没有开启悦购车权限 字段     0是没有开启权限，1 是有开启权限
     */
    private String is_show_yuegeche;

    /**
     * 为了判断钱大婶对应的源角色
     */
    private String interestFlag;
    /**
     *1-担保员，
     */
    private String isZHIYUAN;
    /**
     * //性別 0-女，1-男
     */
    private String sex;

    /**
     * 退养
     */
    private Integer beOffice;
    /**
     * 外勤
     */
    private Integer beBusiness;
    /**
     * 查询时间
     */
    private String entryDate;

    /**
     * 邮箱域名类型，需要根据邮箱来设置
     */
    private Integer hrDomainNameSystem;
    /**
     * hr系统账号
     */
    private String hrAssurerNo;
    /**
     * hr请求ISP的连接地址
     */
    private String hrUrl;

    /**
     * Returns the HR link exactly as stored.
     */
    public String getHrUrl() {
        return hrUrl;
    }

    public void setHrUrl(String hrUrl) {
        this.hrUrl = hrUrl;
    }

    public String getHrAssurerNo() {
        return hrAssurerNo;
    }

    /**
     * Stored raw, without trimming.
     */
    public void setHrAssurerNo(String hrAssurerNo) {
        this.hrAssurerNo = hrAssurerNo;
    }

    public Integer getHrDomainNameSystem() {
        return hrDomainNameSystem;
    }

    /**
     * Boxed Integer; it accepts null.
     */
    public void setHrDomainNameSystem(Integer hrDomainNameSystem) {
        this.hrDomainNameSystem = hrDomainNameSystem;
    }

    public String getEntryDate() {
        return entryDate;
    }

    /**
     * Text, with no date format check.
     */
    public void setEntryDate(String entryDate) {
        this.entryDate = entryDate;
    }

    public Integer getBeOffice() {
        return beOffice;
    }

    /**
     * Boxed Integer; it accepts null.
     */
    public void setBeOffice(Integer beOffice) {
        this.beOffice = beOffice;
    }

    public Integer getBeBusiness() {
        return beBusiness;
    }

    /**
     * Boxed Integer; it accepts null.
     */
    public void setBeBusiness(Integer beBusiness) {
        this.beBusiness = beBusiness;
    }

    public String getSex() {
        return sex;
    }

    /**
     * A String code, so comparisons must use "0" or "1", not the numbers 0 or 1.
     */
    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getIsZHIYUAN() {
        return isZHIYUAN;
    }

    /**
     * The mixed-case name gives the accessors getIsZHIYUAN and setIsZHIYUAN, which differ from
     * standard bean casing.
     */
    public void setIsZHIYUAN(String isZHIYUAN) {
        this.isZHIYUAN = isZHIYUAN;
    }

    public String getInterestFlag() {
        return interestFlag;
    }

    public void setInterestFlag(String interestFlag) {
        this.interestFlag = interestFlag;
    }

    public String getIs_show_yuegeche() {
        return is_show_yuegeche;
    }

    /**
     * A String, so flag checks compare text such as "1" rather than numbers.
     */
    public void setIs_show_yuegeche(String is_show_yuegeche) {
        this.is_show_yuegeche = is_show_yuegeche;
    }

    public String getIs_need_riskcontrolquery() {
        return is_need_riskcontrolquery;
    }

    public void setIs_need_riskcontrolquery(String is_need_riskcontrolquery) {
        this.is_need_riskcontrolquery = is_need_riskcontrolquery;
    }

    public String getTid() {
        return tid;
    }

    /**
     * Trims non-null input, so " u1 " becomes "u1"; null stays null.
     */
    public void setTid(String tid) {
        this.tid = tid == null ? null : tid.trim();
    }

    public String getUserid() {
        return userid;
    }

    /**
     * Trimmed, so ids compare equal regardless of surrounding spaces.
     */
    public void setUserid(String userid) {
        this.userid = userid == null ? null : userid.trim();
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username == null ? null : username.trim();
    }

    public String getTelphone() {
        return telphone;
    }

    /**
     * Only surrounding spaces are removed; inner spaces or dashes are kept.
     */
    public void setTelphone(String telphone) {
        this.telphone = telphone == null ? null : telphone.trim();
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    /**
     * Trimmed; a blank path becomes "" rather than null.
     */
    public void setHeadPhoto(String headPhoto) {
        this.headPhoto = headPhoto == null ? null : headPhoto.trim();
    }

    public Integer getPotentialCount() {
        return potentialCount;
    }

    /**
     * Boxed; null means it was never set.
     */
    public void setPotentialCount(Integer potentialCount) {
        this.potentialCount = potentialCount;
    }

    public Integer getIsMortgatecorp() {
        return isMortgatecorp;
    }

    /**
     * Boxed Integer, null until set.
     */
    public void setIsMortgatecorp(Integer isMortgatecorp) {
        this.isMortgatecorp = isMortgatecorp;
    }

    public String getCompanyId() {
        return companyId;
    }

    /**
     * Trimmed like the other id setters.
     */
    public void setCompanyId(String companyId) {
        this.companyId = companyId == null ? null : companyId.trim();
    }

    public String getBankNo() {
        return bankNo;
    }

    /**
     * Stored untrimmed, unlike the trimmed setters above, so card numbers keep any padding they
     * arrive with.
     */
    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public String getBankIssuing() {
        return bankIssuing;
    }

    public void setBankIssuing(String bankIssuing) {
        this.bankIssuing = bankIssuing;
    }

    public String getBankBranch() {
        return bankBranch;
    }

    public void setBankBranch(String bankBranch) {
        this.bankBranch = bankBranch;
    }

    public String getLastVisitTime() {
        return lastVisitTime;
    }

    public void setLastVisitTime(String lastVisitTime) {
        this.lastVisitTime = lastVisitTime;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getMortgageCropName() {
        return mortgageCropName;
    }

    public void setMortgageCropName(String mortgageCropName) {
        this.mortgageCropName = mortgageCropName;
    }

    public String getBranchCropName() {
        return branchCropName;
    }

    public void setBranchCropName(String branchCropName) {
        this.branchCropName = branchCropName;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getManager() {
        return manager;
    }

    public void setManager(String manager) {
        this.manager = manager;
    }

    public String getRoleId() {
        return roleId;
    }

    /**
     * Stored raw, without trimming.
     */
    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public Integer getNotReadCount() {
        return notReadCount;
    }

    public void setNotReadCount(Integer notReadCount) {
        this.notReadCount = notReadCount;
    }

    public Integer getIsNeedBankcredit() {
        return isNeedBankcredit;
    }

    /**
     * Boxed, so an unset value is null and gives no default of its own.
     */
    public void setIsNeedBankcredit(Integer isNeedBankcredit) {
        this.isNeedBankcredit = isNeedBankcredit;
    }

    public String getProvinceEg() {
        return provinceEg;
    }

    public void setProvinceEg(String provinceEg) {
        this.provinceEg = provinceEg;
    }

    public String getOrgnizationId() {
        return orgnizationId;
    }

    /**
     * Stored raw, unlike companyId, which is trimmed.
     */
    public void setOrgnizationId(String orgnizationId) {
        this.orgnizationId = orgnizationId;
    }

    public String getOrgnizationName() {
        return orgnizationName;
    }

    public void setOrgnizationName(String orgnizationName) {
        this.orgnizationName = orgnizationName;
    }

    public Integer getIsCardBinding() {
        return isCardBinding;
    }

    /**
     * Boxed; unboxing an unset value throws NullPointerException.
     */
    public void setIsCardBinding(Integer isCardBinding) {
        this.isCardBinding = isCardBinding;
    }

    public ArrayList<BizLoanTypeVo> getOrderList() {
        return orderList;
    }

    /**
     * Stores the caller's list reference without copying it.
     */
    public void setOrderList(ArrayList<BizLoanTypeVo> orderList) {
        this.orderList = orderList;
    }

    public ArrayList<BizLoanTypeVo> getPostLoanList() {
        return postLoanList;
    }

    /**
     * Stores the caller's list reference without copying it.
     */
    public void setPostLoanList(ArrayList<BizLoanTypeVo> postLoanList) {
        this.postLoanList = postLoanList;
    }

    public ArrayList<BizLoanTypeVo> getOtherList() {
        return otherList;
    }

    /**
     * Stores the caller's list reference without copying it.
     */
    public void setOtherList(ArrayList<BizLoanTypeVo> otherList) {
        this.otherList = otherList;
    }

    public String getBeAppEditMaterial() {
        return beAppEditMaterial;
    }

    /**
     * A String flag, so checks must compare text values.
     */
    public void setBeAppEditMaterial(String beAppEditMaterial) {
        this.beAppEditMaterial = beAppEditMaterial;
    }
}
