/*
 * Gathers everything shown for one order's details: the order and its extension, the vehicle,
 * borrower and guarantor lists, approval nodes and options, traffic violations, card binding and
 * risk-control opinion. It also holds three string option lists. There are no setters, so every
 * field keeps its default null unless it is set without going through these methods.
 */
package com.solvilor.loansapp.obj.order;

import com.solvilor.loansapp.obj.CustomerObj;
import com.solvilor.loansapp.obj.Vehicle;
import com.solvilor.loansapp.obj.VioVo;
import com.solvilor.loansapp.obj.update_2_1.OrderExtend;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情
 */
public class OrderDetailsVo implements Serializable {

    private OrderVo order; // 订单
    private OrderExtend orderExtend; // 订单扩展
    private Vehicle vehicle; // 车辆
    private ArrayList<CustomerObj> lenderInfo; // 借款人
    private ArrayList<CustomerObj> guaranteeInfo; // 担保人
    private List<OrderStateVo> orderStates; // 审批节点
    private OrderStateVo preliminary; // 初审
    private List<OrderAuditVo> orderAuditList; // 审批结果选项
    private List<CustomWorkflowItem> customWorkflowItem; // 自定义审批流
    private VioVo traffic; // 违章
    private CardBindingBean cardBinding; // 绑卡信息
    private OutSiderRejectBean outSiderReject; // 风控意见
    private ArrayList<String> consumePurposeList; // 消费用途
    private ArrayList<String> drivingLicenseTypeList; // 驾照类型
    private ArrayList<String> fundingUsedList; // 资金用途

    public OrderVo getOrder() {
        return order;
    }

    public OrderExtend getOrderExtend() {
        return orderExtend;
    }

    public Vehicle getVehicle() {
        return vehicle;
    }

    /**
     * Returns the stored list itself, not a copy, so any change a caller makes is visible through
     * this object. The same holds for the other list getters here.
     */
    public ArrayList<CustomerObj> getLenderInfo() {
        return lenderInfo;
    }

    public ArrayList<CustomerObj> getGuaranteeInfo() {
        return guaranteeInfo;
    }

    public List<OrderStateVo> getOrderStates() {
        return orderStates;
    }

    public OrderStateVo getPreliminary() {
        return preliminary;
    }

    public List<OrderAuditVo> getOrderAuditList() {
        return orderAuditList;
    }

    public List<CustomWorkflowItem> getCustomWorkflowItem() {
        return customWorkflowItem;
    }

    public VioVo getTraffic() {
        return traffic;
    }

    public CardBindingBean getCardBinding() {
        return cardBinding;
    }

    public OutSiderRejectBean getOutSiderReject() {
        return outSiderReject;
    }

    public ArrayList<String> getConsumePurposeList() {
        return consumePurposeList;
    }

    public ArrayList<String> getDrivingLicenseTypeList() {
        return drivingLicenseTypeList;
    }

    public ArrayList<String> getFundingUsedList() {
        return fundingUsedList;
    }

    /**
     * 绑卡信息
     */
    public static class CardBindingBean implements Serializable {

        /**
         * Read-only nested bean for the bound card. Because it is static it needs no enclosing
         * instance, and because it is Serializable an OrderDetailsVo that holds one can still be
         * serialized.
         */
        private String bindingName; // 姓名
        private String bindingIdcard; // 身份证号
        private String bindingBankcard; // 银行卡号
        private String bindingPhone; // 手机号

        public String getBindingName() {
            return bindingName;
        }

        public String getBindingIdcard() {
            return bindingIdcard;
        }

        public String getBindingBankcard() {
            return bindingBankcard;
        }

        public String getBindingPhone() {
            return bindingPhone;
        }
    }

    /**
     * 风控意见
     */
    public static class OutSiderRejectBean implements Serializable {

        /**
         * Static nested read-only pair of title and opinion text. Like CardBindingBean, it
         * implements Serializable so the outer object's serialization can include it.
         */
        private String titile; // 标题
        private String opinion; // 意见

        public String getTitile() {
            return titile;
        }

        public String getOpinion() {
            return opinion;
        }
    }
}
