/*
 * Serializable case bundle that ties a serialNo to one TaskVo, one VehVo, two lists of InfoListVo
 * entries and a free-text vehicle note. It only stores references: getters return the same objects
 * that were set, and every field stays null until its setter runs.
 */
package com.solvilor.loansapp.obj.update_3_9;

import java.io.Serializable;
import java.util.ArrayList;

/**
 *
 * Case数据Vo
 */

public class WorkInfoVo implements Serializable {

	private String serialNo;//派单案件号
	private TaskVo taskVo;
	private VehVo vehVo;
	/**
	 * Unlike VisitLoanManVo, which keeps the overdue reason both as a String and as a list, this
	 * class keeps only a list, under the name lenderOverdueReason.
	 */
	private ArrayList<InfoListVo> lenderOverdueReason;//贷款人逾期原因
	private ArrayList<InfoListVo> vehicleCondition;//列表/车辆是否存在/车辆状况/是否停车/车辆号牌已更换已有变更登记
	private String vehicleOtherDetails;//车辆其他详情

	public String getSerialNo() {
		return serialNo;
	}

	public void setSerialNo(String serialNo) {
		this.serialNo = serialNo;
	}

	public TaskVo getTaskVo() {
		return taskVo;
	}

	public void setTaskVo(TaskVo taskVo) {
		this.taskVo = taskVo;
	}

	public VehVo getVehVo() {
		return vehVo;
	}

	public void setVehVo(VehVo vehVo) {
		this.vehVo = vehVo;
	}

	public ArrayList<InfoListVo> getLenderOverdueReason() {
		return lenderOverdueReason;
	}

	public void setLenderOverdueReason(ArrayList<InfoListVo> lenderOverdueReason) {
		this.lenderOverdueReason = lenderOverdueReason;
	}

	public ArrayList<InfoListVo> getVehicleCondition() {
		return vehicleCondition;
	}

	public void setVehicleCondition(ArrayList<InfoListVo> vehicleCondition) {
		this.vehicleCondition = vehicleCondition;
	}

	public String getVehicleOtherDetails() {
		return vehicleOtherDetails;
	}

	public void setVehicleOtherDetails(String vehicleOtherDetails) {
		this.vehicleOtherDetails = vehicleOtherDetails;
	}
}
