/*
 * Carries one order's data as a flat serializable bean: identifiers, location, amounts, fees,
 * dates, payee and bank fields, applicant and vehicle fields, plus nested lists of estate, vehicle
 * and business template items. Every scalar except flag and repayDateAgreement is a String, and
 * each setter assigns its argument directly with no trimming, parsing or validation. Lists and the
 * User object are held by reference, so the bean shares those instances with whoever filled it. No
 * field is derived from another, so sums, date checks and consistency between related fields
 * happen outside this class.
 */
package com.solvilor.loansapp.obj.order;

import com.solvilor.loansapp.obj.update_2_3_1.User;
import com.solvilor.loansapp.obj.update_3_9.CustomerEstateVo;
import com.solvilor.loansapp.obj.update_3_9.CustomerVehicleVo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * There is no constructor or initializer, so every field, including the four lists, starts as null
 * until its setter runs; a reader that iterates a list must check for null first.
 */
public class DataInfoVo implements Serializable {

    /**
     * One of only two Integer scalars here; unset it is null, so unboxing it into an int throws
     * NullPointerException.
     */
    private Integer flag;
    /**
     * setTid stores the value untouched, unlike the trimming setter of the workflow item bean, so
     * leading or trailing spaces are kept.
     */
    private String tid;
    /**
     * Independent of tid; setting one never changes the other.
     */
    private String payeeTid;
    /**
     * serialNo has no uniqueness or format rule here; two beans may carry the same value.
     */
    private String serialNo;
    private String locateAddress;
    private String detailAddress;
    /**
     * Both coordinates are plain Strings, so a non-numeric value such as "abc" is accepted and
     * only fails when some caller parses it.
     */
    private String longitude;
    private String latitude;
    /**
     * Amounts are text with no link between them: setting financingAmount to "100000" leaves
     * margin and actualAmount as they were, so any relation among the three is not enforced by
     * this class.
     */
    private String financingAmount;
    private String margin;
    private String actualAmount;
    private String paymentRemark;
    /**
     * setUser keeps the reference it is given, so later edits to that User object show through
     * getUser.
     */
    private User user;
    /**
     * The list fields are typed as ArrayList rather than List, so a setter caller must pass an
     * ArrayList; each setter stores the list reference itself, not a copy.
     */
    private ArrayList<String> relationList;
    private ArrayList<String> vnoList;
    private ArrayList<CustomerEstateVo> customerEstateList;
    private ArrayList<CustomerVehicleVo> customerVehicleList;
    /**
     * vehiclePrice, invoicePrice and guidancePrice are three separate Strings; none is computed
     * from another.
     */
    private String vehiclePrice;
    private String creditUrl;
    private String contractNo;

    /**
     * invoiceCode and invoiceNo are set independently; the bean does not check that both or
     * neither are present.
     */
    private String invoiceCode;
    private String invoiceNo;
    /**
     * Sixteen fee strings run from here to robbingFee. No total is kept, and adding them needs
     * parsing first, since "100" + "50.5" as Strings gives "10050.5" while parsed numbers give
     * 150.5.
     */
    private String serviceFee;
    private String violateFee;
    private String guaranteeFee;
    private String gpsFee;
    private String performanceFee;
    private String homeFee;
    private String vehicleFee;
    private String registrationFee;
    private String yearCheckFee;
    private String mortgageFee;
    private String notarialFee;
    private String consultingFee;
    private String renewDepositFee;
    private String activationFee;
    private String creditFee;
    private String robbingFee;
    /**
     * Dates are stored as free-form Strings and no format is checked; comparing two of them as
     * Strings matches time order only if both use the same fixed-width pattern.
     */
    private String completeDate;
    private String theDate;
    private String mortgagee;
    private String sendingDate;
    private String bankDate;
    /**
     * The template id and the item list below are set separately, and nothing checks that the
     * items belong to this id.
     */
    private String orderBiztemplateId;
    /**
     * updateBy is a plain String with no trimming, unlike updateBy in the workflow item bean.
     */
    private String updateBy;
    private String vehicleId;
    /**
     * Nested two levels: each OrderBiztemplateItemVo holds its own list of OrderDataListVo, so a
     * full walk needs two loops and null checks at both.
     */
    private ArrayList<OrderBiztemplateItemVo> orderBiztemplateItemList;
    //开票价
    private String invoicePrice;

    /**
     * payeeType is text, not an enum, so any String is accepted and callers must agree on its
     * values.
     */
    private String payeeType;
    private String name;
    private String contactor;
    private String contactorPhone;
    /**
     * name, fullName, contactor and charger and their phone fields are unrelated Strings; setting
     * one leaves the others unchanged.
     */
    private String fullName;
    private String charger;
    private String chargerPhone;
    private String username;
    private String telphone;
    /**
     * identityNo, bankNo and deductAccount are stored as given with no length or digit check, and
     * leading zeros stay intact because they are Strings.
     */
    private String identityNo;
    private String bankIssuing;
    private String bankBranch;
    private String bankNo;
    private String deductBank;
    /**
     * deductBank, deductBankBranch and deductAccount are separate from bankIssuing, bankBranch and
     * bankNo; no field falls back to the other set when empty.
     */
    private String deductBankBranch;
    private String deductAccount;
    /**
     * The first-month repayment amount and repayDate are Strings, while repayDateAgreement below
     * is an Integer, so comparing them needs a conversion first.
     */
    private String repayAmountFirstmonth;
    private String repayDate;
    /**
     * Second Integer scalar; null when unset, with the same unboxing behaviour as flag.
     */
    private Integer repayDateAgreement;
    private String monthIncomeRange;
    /**
     * Set independently of monthIncomeRange; the bean does not derive one from the other or keep
     * them matching.
     */
    private String monthIncomeRangeValue;
    /**
     * residentAddr, residentAddrPro and residentAddrCity are three separate fields; the class
     * never joins the parts into one address or splits it.
     */
    private String residentAddr;
    private String residentAddrPro;
    private String residentAddrCity;
    private String householdRegisterCity;
    /**
     * contactName and contactPhoneNo are a separate pair from contactor and contactorPhone above;
     * the class never copies one into the other.
     */
    private String contactName;
    private String contactPhoneNo;
    /**
     * vinNo, carNo and engineNo are kept as typed, including case and spaces, since no setter
     * normalizes them.
     */
    private String vinNo;
    private String guidancePrice;
    private String carNo;
    private String engineNo;
    /**
     * transferDate follows the same free-form String rule as the other dates.
     */
    private String transferDate;

    public String getInvoicePrice() {
        return invoicePrice;
    }

    public void setInvoicePrice(String invoicePrice) {
        this.invoicePrice = invoicePrice;
    }

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getPayeeTid() {
        return payeeTid;
    }

    public void setPayeeTid(String payeeTid) {
        this.payeeTid = payeeTid;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getLocateAddress() {
        return locateAddress;
    }

    public void setLocateAddress(String locateAddress) {
        this.locateAddress = locateAddress;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getVehiclePrice() {
        return vehiclePrice;
    }

    public void setVehiclePrice(String vehiclePrice) {
        this.vehiclePrice = vehiclePrice;
    }

    public String getFinancingAmount() {
        return financingAmount;
    }

    public void setFinancingAmount(String financingAmount) {
        this.financingAmount = financingAmount;
    }

    public String getMargin() {
        return margin;
    }

    public void setMargin(String margin) {
        this.margin = margin;
    }

    public String getActualAmount() {
        return actualAmount;
    }

    public void setActualAmount(String actualAmount) {
        this.actualAmount = actualAmount;
    }

    public String getPaymentRemark() {
        return paymentRemark;
    }

    public void setPaymentRemark(String paymentRemark) {
        this.paymentRemark = paymentRemark;
    }

    public String getInvoiceCode() {
        return invoiceCode;
    }

    public void setInvoiceCode(String invoiceCode) {
        this.invoiceCode = invoiceCode;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public String getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(String serviceFee) {
        this.serviceFee = serviceFee;
    }

    public String getViolateFee() {
        return violateFee;
    }

    public void setViolateFee(String violateFee) {
        this.violateFee = violateFee;
    }

    public String getGuaranteeFee() {
        return guaranteeFee;
    }

    public void setGuaranteeFee(String guaranteeFee) {
        this.guaranteeFee = guaranteeFee;
    }

    public String getGpsFee() {
        return gpsFee;
    }

    public void setGpsFee(String gpsFee) {
        this.gpsFee = gpsFee;
    }

    public String getPerformanceFee() {
        return performanceFee;
    }

    public void setPerformanceFee(String performanceFee) {
        this.performanceFee = performanceFee;
    }

    public String getHomeFee() {
        return homeFee;
    }

    public void setHomeFee(String homeFee) {
        this.homeFee = homeFee;
    }

    public String getVehicleFee() {
        return vehicleFee;
    }

    public void setVehicleFee(String vehicleFee) {
        this.vehicleFee = vehicleFee;
    }

    public String getRegistrationFee() {
        return registrationFee;
    }

    public void setRegistrationFee(String registrationFee) {
        this.registrationFee = registrationFee;
    }

    public String getYearCheckFee() {
        return yearCheckFee;
    }

    public void setYearCheckFee(String yearCheckFee) {
        this.yearCheckFee = yearCheckFee;
    }

    public String getMortgageFee() {
        return mortgageFee;
    }

    public void setMortgageFee(String mortgageFee) {
        this.mortgageFee = mortgageFee;
    }

    public String getNotarialFee() {
        return notarialFee;
    }

    public void setNotarialFee(String notarialFee) {
        this.notarialFee = notarialFee;
    }

    public String getConsultingFee() {
        return consultingFee;
    }

    public void setConsultingFee(String consultingFee) {
        this.consultingFee = consultingFee;
    }

    public String getRenewDepositFee() {
        return renewDepositFee;
    }

    public void setRenewDepositFee(String renewDepositFee) {
        this.renewDepositFee = renewDepositFee;
    }

    public String getActivationFee() {
        return activationFee;
    }

    public void setActivationFee(String activationFee) {
        this.activationFee = activationFee;
    }

    public String getCreditFee() {
        return creditFee;
    }

    public void setCreditFee(String creditFee) {
        this.creditFee = creditFee;
    }

    public String getRobbingFee() {
        return robbingFee;
    }

    public void setRobbingFee(String robbingFee) {
        this.robbingFee = robbingFee;
    }

    public String getCompleteDate() {
        return completeDate;
    }

    public void setCompleteDate(String completeDate) {
        this.completeDate = completeDate;
    }

    public String getTheDate() {
        return theDate;
    }

    public void setTheDate(String theDate) {
        this.theDate = theDate;
    }

    public String getMortgagee() {
        return mortgagee;
    }

    public void setMortgagee(String mortgagee) {
        this.mortgagee = mortgagee;
    }

    public String getSendingDate() {
        return sendingDate;
    }

    public void setSendingDate(String sendingDate) {
        this.sendingDate = sendingDate;
    }

    public String getBankDate() {
        return bankDate;
    }

    public void setBankDate(String bankDate) {
        this.bankDate = bankDate;
    }

    public String getOrderBiztemplateId() {
        return orderBiztemplateId;
    }

    public void setOrderBiztemplateId(String orderBiztemplateId) {
        this.orderBiztemplateId = orderBiztemplateId;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    /**
     * The parameter name differs from the field, but the assignment is plain; a null argument
     * clears the stored id.
     */
    public void setVehicleId(String vehId) {
        this.vehicleId = vehId;
    }

    public ArrayList<OrderBiztemplateItemVo> getOrderBiztemplateItemList() {
        return orderBiztemplateItemList;
    }

    /**
     * Stores the caller's list itself, so items added to it afterwards appear through
     * getOrderBiztemplateItemList, and clearing it empties this bean's view too.
     */
    public void setOrderBiztemplateItemList(ArrayList<OrderBiztemplateItemVo> orderBiztemplateItemList) {
        this.orderBiztemplateItemList = orderBiztemplateItemList;
    }

    public String getPayeeType() {
        return payeeType;
    }

    public void setPayeeType(String payeeType) {
        this.payeeType = payeeType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContactor() {
        return contactor;
    }

    public void setContactor(String contactor) {
        this.contactor = contactor;
    }

    public String getContactorPhone() {
        return contactorPhone;
    }

    public void setContactorPhone(String contactorPhone) {
        this.contactorPhone = contactorPhone;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getCharger() {
        return charger;
    }

    public void setCharger(String charger) {
        this.charger = charger;
    }

    public String getChargerPhone() {
        return chargerPhone;
    }

    public void setChargerPhone(String chargerPhone) {
        this.chargerPhone = chargerPhone;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getTelphone() {
        return telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public String getIdentityNo() {
        return identityNo;
    }

    public void setIdentityNo(String identityNo) {
        this.identityNo = identityNo;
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

    public String getBankNo() {
        return bankNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public String getDeductBank() {
        return deductBank;
    }

    public void setDeductBank(String deductBank) {
        this.deductBank = deductBank;
    }

    public String getDeductBankBranch() {
        return deductBankBranch;
    }

    public void setDeductBankBranch(String deductBankBranch) {
        this.deductBankBranch = deductBankBranch;
    }

    public String getDeductAccount() {
        return deductAccount;
    }

    public void setDeductAccount(String deductAccount) {
        this.deductAccount = deductAccount;
    }

    public String getRepayAmountFirstmonth() {
        return repayAmountFirstmonth;
    }

    public void setRepayAmountFirstmonth(String repayAmountFirstmonth) {
        this.repayAmountFirstmonth = repayAmountFirstmonth;
    }

    public String getRepayDate() {
        return repayDate;
    }

    public void setRepayDate(String repayDate) {
        this.repayDate = repayDate;
    }

    public Integer getRepayDateAgreement() {
        return repayDateAgreement;
    }

    public void setRepayDateAgreement(Integer repayDateAgreement) {
        this.repayDateAgreement = repayDateAgreement;
    }

    public String getMonthIncomeRange() {
        return monthIncomeRange;
    }

    public void setMonthIncomeRange(String monthIncomeRange) {
        this.monthIncomeRange = monthIncomeRange;
    }

    public String getResidentAddr() {
        return residentAddr;
    }

    public void setResidentAddr(String residentAddr) {
        this.residentAddr = residentAddr;
    }

    public String getResidentAddrPro() {
        return residentAddrPro;
    }

    public void setResidentAddrPro(String residentAddrPro) {
        this.residentAddrPro = residentAddrPro;
    }

    public String getResidentAddrCity() {
        return residentAddrCity;
    }

    public void setResidentAddrCity(String residentAddrCity) {
        this.residentAddrCity = residentAddrCity;
    }

    public String getHouseholdRegisterCity() {
        return householdRegisterCity;
    }

    public void setHouseholdRegisterCity(String householdRegisterCity) {
        this.householdRegisterCity = householdRegisterCity;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactPhoneNo() {
        return contactPhoneNo;
    }

    public void setContactPhoneNo(String contactPhoneNo) {
        this.contactPhoneNo = contactPhoneNo;
    }

    public String getVinNo() {
        return vinNo;
    }

    public void setVinNo(String vinNo) {
        this.vinNo = vinNo;
    }

    public String getGuidancePrice() {
        return guidancePrice;
    }

    public void setGuidancePrice(String guidancePrice) {
        this.guidancePrice = guidancePrice;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public String getEngineNo() {
        return engineNo;
    }

    public void setEngineNo(String engineNo) {
        this.engineNo = engineNo;
    }

    public String getTransferDate() {
        return transferDate;
    }

    public void setTransferDate(String transferDate) {
        this.transferDate = transferDate;
    }

    public String getMonthIncomeRangeValue() {
        return monthIncomeRangeValue;
    }

    public void setMonthIncomeRangeValue(String monthIncomeRangeValue) {
        this.monthIncomeRangeValue = monthIncomeRangeValue;
    }

    public ArrayList<CustomerVehicleVo> getCustomerVehicleList() {
        return customerVehicleList;
    }

    /**
     * Like the other list setters, a null argument is stored as null rather than replaced with an
     * empty list.
     */
    public void setCustomerVehicleList(ArrayList<CustomerVehicleVo> customerVehicleList) {
        this.customerVehicleList = customerVehicleList;
    }

    public ArrayList<CustomerEstateVo> getCustomerEstateList() {
        return customerEstateList;
    }

    public void setCustomerEstateList(ArrayList<CustomerEstateVo> customerEstateList) {
        this.customerEstateList = customerEstateList;
    }

    public ArrayList<String> getRelationList() {
        return relationList;
    }

    /**
     * relationList and vnoList hold plain Strings; the bean keeps no link between their entries
     * and the customerEstateList or customerVehicleList entries.
     */
    public void setRelationList(ArrayList<String> relationList) {
        this.relationList = relationList;
    }

    public ArrayList<String> getVnoList() {
        return vnoList;
    }

    public void setVnoList(ArrayList<String> vnoList) {
        this.vnoList = vnoList;
    }

    public Integer getFlag() {
        return flag;
    }

    public void setFlag(Integer flag) {
        this.flag = flag;
    }

    public String getCreditUrl() {
        return creditUrl;
    }

    /**
     * creditUrl is held as text only; nothing here checks that it is a well-formed URL.
     */
    public void setCreditUrl(String creditUrl) {
        this.creditUrl = creditUrl;
    }
}
