/*
 * Describes one financing product as a serializable bean. It carries the product's identity (code,
 * name, tid), the financing company, loan and repayment method, amount and down-payment bounds,
 * overdue-charge and billing codes, and period rounding and fee-allocation rules. It also holds
 * child lists of terms, business fees, approval steps and admission scope. It holds data only:
 * every setter stores its argument unchanged and every getter returns the stored reference, so
 * none of the code values described beside the fields is enforced here. All fields start null
 * except maxPayment, which starts at 70.
 */
package com.solvilor.loansapp.obj;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 融资产品V2版本
 */

public class FinProductV2Vo implements Serializable {

    private String code;//产品代码
    private String name;//产品名称
    private String mortgagecorpTid;
    private String mortgagecorpName;//融资公司
    private String loanway;//融资方式
    private String paymentMethod;//还款方式

    private Integer isNewcar;//是否新车
    private Integer isUsedcar;//是否二手车

    /**
     * Lower bound of the amount range, paired with amoutEnd; each is set and read on its own, so
     * keeping begin at or below end is up to the caller.
     */
    private BigDecimal amoutBegin;//额度范围
    private BigDecimal amoutEnd;
    /**
     * Held as BigDecimal, so a ratio such as 30.5 is kept exactly, without the binary rounding a
     * double would give.
     */
    private BigDecimal downPayment;//首付比例
    /**
     * new BigDecimal(70) from an int is exact with scale 0, so compareTo against 70.00 gives 0 but
     * equals gives false; compare ratios with compareTo. The setter can replace this default,
     * including with null.
     */
    private BigDecimal maxPayment = new BigDecimal(70);//封顶首付比例

    // 逾期罚息频率,枚举类 1-天 --> 逾期罚息/滞纳金 (/日)  2-月(单期)--> 逾期罚息/滞纳金 (/月) 3-月(复利按天) --> 逾期罚息/滞纳金 (按天计算复利)
    private Integer overdueChargeWays;
    // overdueChargeWays=1  逾期利率(日息)
    private BigDecimal rateDaily;//日利率
    private List<PrdOverdueChargeVo> prdOverdueChargeVoList;

    /**
     * Integer codes that are null until set, so unboxing an unset one throws NullPointerException.
     */
    private Integer repayDate;//扣款日期标准	 字典表GLOBAL_【REPAY_DATE】
    private Integer billGenDate;//账单日计算模式	 字典表GLOBAL_【BILL_GEN_DATE】

    /**
     * These four list setters keep the caller's List and the getters return it, so edits through
     * either reference change this product.
     */
    private List<PrdLoanlimitsVo> prdLoanlimitsVoList;//融资年限
    private List<PrdBizfeeVo> prdBizfeeVoList;//业务费用设置
    private List<PrdApproveflowVo> prdApproveflowVoList;//审批流程设置
    private List<PrdApplyscopeVo> prdApplyscopeVoList;//准入设置

    // 期次调整 1-可调整 2-不可调整
    private Integer beAdjust;
    // 起/止日期调整规则
    private Integer ajustMethod;
    // 费用分摊方式 1-等额 2-递减
    private String costingMethodCal;
    // 是否代扣 1-代扣 2-非代扣
    private String withholdMode;
    // 综合费用支持区间
    private String expensive;
    // 资金小类 GLOBAL_cat
    private String capitalSmlCategory;
    // 利率计算规则 1-四舍五入 2-截位 3-按天计算
    private String rateCalType;

    /**
     * Carried as a code only; this class does no rounding. A null means no rule was set, because
     * the field has no default.
     */
    private Integer ruleRemainder;//期次余数调整规则 0 第一期向上取整，其余期次向下取整 1 最后一期向上取整，其余期次向下取整 2 最后一期补整，其余期次向下取整 3 均匀摊薄，不足整数的期次向下取整
    /**
     * Its comment ties it to ruleRemainder value 3, so read it together with that field.
     */
    private Integer ruleInteger;//[3-均匀摊薄] 摊薄余数几期 0 摊薄至同一期 1 摊薄至每一期

    /**
     * Codes are Strings here while many other codes are Integers, so compare with
     * "1".equals(transactionMode) rather than against a number.
     */
    private String transactionMode;//交易方式 1、持证（贷）2、押证（融）3、持证（融）
    private String responsibilityMode;

    private String tid;//主键ID

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMortgagecorpTid() {
        return mortgagecorpTid;
    }

    public void setMortgagecorpTid(String mortgagecorpTid) {
        this.mortgagecorpTid = mortgagecorpTid;
    }

    public String getMortgagecorpName() {
        return mortgagecorpName;
    }

    public void setMortgagecorpName(String mortgagecorpName) {
        this.mortgagecorpName = mortgagecorpName;
    }

    public String getLoanway() {
        return loanway;
    }

    public void setLoanway(String loanway) {
        this.loanway = loanway;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public Integer getIsNewcar() {
        return isNewcar;
    }

    public void setIsNewcar(Integer isNewcar) {
        this.isNewcar = isNewcar;
    }

    public Integer getIsUsedcar() {
        return isUsedcar;
    }

    public void setIsUsedcar(Integer isUsedcar) {
        this.isUsedcar = isUsedcar;
    }

    public BigDecimal getAmoutBegin() {
        return amoutBegin;
    }

    public void setAmoutBegin(BigDecimal amoutBegin) {
        this.amoutBegin = amoutBegin;
    }

    public BigDecimal getAmoutEnd() {
        return amoutEnd;
    }

    public void setAmoutEnd(BigDecimal amoutEnd) {
        this.amoutEnd = amoutEnd;
    }

    public BigDecimal getDownPayment() {
        return downPayment;
    }

    public void setDownPayment(BigDecimal downPayment) {
        this.downPayment = downPayment;
    }

    public List<PrdOverdueChargeVo> getPrdOverdueChargeVoList() {
        return prdOverdueChargeVoList;
    }

    public void setPrdOverdueChargeVoList(List<PrdOverdueChargeVo> prdOverdueChargeVoList) {
        this.prdOverdueChargeVoList = prdOverdueChargeVoList;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public BigDecimal getMaxPayment() {
        return maxPayment;
    }

    /**
     * Passing null drops the default 70, and getMaxPayment then returns null.
     */
    public void setMaxPayment(BigDecimal maxPayment) {
        this.maxPayment = maxPayment;
    }

    public Integer getOverdueChargeWays() {
        return overdueChargeWays;
    }

    /**
     * Stored without a range check; rateDaily applies only when this is 1, as noted at the fields,
     * and nothing here clears rateDaily for other values.
     */
    public void setOverdueChargeWays(Integer overdueChargeWays) {
        this.overdueChargeWays = overdueChargeWays;
    }

    public BigDecimal getRateDaily() {
        return rateDaily;
    }

    public void setRateDaily(BigDecimal rateDaily) {
        this.rateDaily = rateDaily;
    }

    public Integer getRepayDate() {
        return repayDate;
    }

    public void setRepayDate(Integer repayDate) {
        this.repayDate = repayDate;
    }

    public Integer getBillGenDate() {
        return billGenDate;
    }

    public void setBillGenDate(Integer billGenDate) {
        this.billGenDate = billGenDate;
    }

    /**
     * Returns the stored list itself, which is null if it was never set.
     */
    public List<PrdLoanlimitsVo> getPrdLoanlimitsVoList() {
        return prdLoanlimitsVoList;
    }

    public void setPrdLoanlimitsVoList(List<PrdLoanlimitsVo> prdLoanlimitsVoList) {
        this.prdLoanlimitsVoList = prdLoanlimitsVoList;
    }

    public List<PrdBizfeeVo> getPrdBizfeeVoList() {
        return prdBizfeeVoList;
    }

    public void setPrdBizfeeVoList(List<PrdBizfeeVo> prdBizfeeVoList) {
        this.prdBizfeeVoList = prdBizfeeVoList;
    }

    public List<PrdApproveflowVo> getPrdApproveflowVoList() {
        return prdApproveflowVoList;
    }

    public void setPrdApproveflowVoList(List<PrdApproveflowVo> prdApproveflowVoList) {
        this.prdApproveflowVoList = prdApproveflowVoList;
    }

    public List<PrdApplyscopeVo> getPrdApplyscopeVoList() {
        return prdApplyscopeVoList;
    }

    public void setPrdApplyscopeVoList(List<PrdApplyscopeVo> prdApplyscopeVoList) {
        this.prdApplyscopeVoList = prdApplyscopeVoList;
    }

    public String getExpensive() {
        return expensive;
    }

    public void setExpensive(String expensive) {
        this.expensive = expensive;
    }

    public String getCapitalSmlCategory() {
        return capitalSmlCategory;
    }

    public void setCapitalSmlCategory(String capitalSmlCategory) {
        this.capitalSmlCategory = capitalSmlCategory;
    }

    public String getRateCalType() {
        return rateCalType;
    }

    /**
     * Its codes are Strings, so the per-day rule "3" must be compared as text.
     */
    public void setRateCalType(String rateCalType) {
        this.rateCalType = rateCalType;
    }

    public Integer getAjustMethod() {
        return ajustMethod;
    }

    public void setAjustMethod(Integer ajustMethod) {
        this.ajustMethod = ajustMethod;
    }

    public Integer getBeAdjust() {
        return beAdjust;
    }

    public void setBeAdjust(Integer beAdjust) {
        this.beAdjust = beAdjust;
    }

    public String getWithholdMode() {
        return withholdMode;
    }

    /**
     * withholdMode keeps its code as a String while beAdjust uses Integer for a similar two-value
     * code, so equality checks must use the matching type.
     */
    public void setWithholdMode(String withholdMode) {
        this.withholdMode = withholdMode;
    }

    public String getCostingMethodCal() {
        return costingMethodCal;
    }

    public void setCostingMethodCal(String costingMethodCal) {
        this.costingMethodCal = costingMethodCal;
    }

    public Integer getRuleRemainder() {
        return ruleRemainder;
    }

    public void setRuleRemainder(Integer ruleRemainder) {
        this.ruleRemainder = ruleRemainder;
    }

    public Integer getRuleInteger() {
        return ruleInteger;
    }

    public void setRuleInteger(Integer ruleInteger) {
        this.ruleInteger = ruleInteger;
    }

    public String getResponsibilityMode() {
        return responsibilityMode;
    }

    public void setResponsibilityMode(String responsibilityMode) {
        this.responsibilityMode = responsibilityMode;
    }

    public String getTransactionMode() {
        return transactionMode;
    }

    public void setTransactionMode(String transactionMode) {
        this.transactionMode = transactionMode;
    }
}
