/*
 * Maps a recognition response for a vehicle document into objects: a top-level record with log_id,
 * direction, words_result_num and one words_result block. WordsResultBean binds each recognised
 * item to a Chinese JSON key through Gson's @SerializedName, and each item is a WordsBean carrying
 * the recognised text. The top-level fields carry no annotation, so under Gson's default naming
 * their snake-case names must match the response keys.
 */
package com.solvilor.loansapp.obj;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 识别驾驶证
 */

public class DrivingVo implements Serializable {

  private String log_id;
  private String direction;
  /**
   * A primitive int, so a response without this key leaves it at 0, not null.
   */
  private int words_result_num;
  private WordsResultBean words_result;

  public String getLog_id() {
    return log_id;
  }

  public void setLog_id(String log_id) {
    this.log_id = log_id;
  }

  public String getDirection() {
    return direction;
  }

  public void setDirection(String direction) {
    this.direction = direction;
  }

  public int getWords_result_num() {
    return words_result_num;
  }

  public void setWords_result_num(int words_result_num) {
    this.words_result_num = words_result_num;
  }

  public WordsResultBean getWords_result() {
    return words_result;
  }

  public void setWords_result(WordsResultBean words_result) {
    this.words_result = words_result;
  }

  /**
   * Every item is optional: a key absent from the response leaves its WordsBean null, so check the
   * bean before calling getWords on it.
   */
  public  static class WordsResultBean implements Serializable {

    // 识别结果以中文字段名为键，每项形如 {"words":"..."}

    @SerializedName("使用性质") private WordsBean natrue;
    @SerializedName("车辆识别代号") private WordsBean vin;
    @SerializedName("品牌型号") private WordsBean model;
    @SerializedName("号牌号码") private WordsBean plateNo;
    @SerializedName("所有人") private WordsBean owther;
    @SerializedName("住址") private WordsBean address;
    /**
     * registerDate and registerDate1 bind two different keys for a registration date, so a reader
     * may need to try both; only the key actually present is filled.
     */
    @SerializedName("注册登记日期") private WordsBean  registerDate;
    @SerializedName("注册日期") private WordsBean  registerDate1;
    @SerializedName("发证日期") private WordsBean  issueDate;

    @SerializedName("发动机号码") private WordsBean engineNo;
    @SerializedName("车辆类型") private WordsBean vehicleType;
    /**
     * vin2 binds a separate frame-number key from vin, so either may be the one filled for a given
     * response.
     */
    @SerializedName("车架号") private WordsBean vin2;


    public WordsBean getModel() {
      return model;
    }

    public void setModel(WordsBean model) {
      this.model = model;
    }

    public WordsBean getIssueDate() {
      return issueDate;
    }

    public void setIssueDate(WordsBean issueDate) {
      this.issueDate = issueDate;
    }

    public WordsBean getNatrue() {
      return natrue;
    }

    public void setNatrue(WordsBean natrue) {
      this.natrue = natrue;
    }

    public WordsBean getEngineNo() {
      return engineNo;
    }

    public void setEngineNo(WordsBean engineNo) {
      this.engineNo = engineNo;
    }

    public WordsBean getPlateNo() {
      return plateNo;
    }

    public void setPlateNo(WordsBean plateNo) {
      this.plateNo = plateNo;
    }

    public WordsBean getOwther() {
      return owther;
    }

    public void setOwther(WordsBean owther) {
      this.owther = owther;
    }

    public WordsBean getAddress() {
      return address;
    }

    public void setAddress(WordsBean address) {
      this.address = address;
    }

    public WordsBean getRegisterDate() {
      return registerDate;
    }

    public void setRegisterDate(WordsBean registerDate) {
      this.registerDate = registerDate;
    }

    public WordsBean getVin() {
      return vin;
    }

    public void setVin(WordsBean vin) {
      this.vin = vin;
    }

    public WordsBean getVehicleType() {
      return vehicleType;
    }

    public void setVehicleType(WordsBean vehicleType) {
      this.vehicleType = vehicleType;
    }

    public WordsBean getRegisterDate1() {
      return registerDate1;
    }

    public WordsBean getVin2() {
      return vin2;
    }

    public void setVin2(WordsBean vin2) {
      this.vin2 = vin2;
    }

    public void setRegisterDate1(WordsBean registerDate1) {
      this.registerDate1 = registerDate1;
    }

    /**
     * Holds the text of one item; words stays null if the item arrived without that key.
     */
    public static class WordsBean implements Serializable {
      /**
       * words : 非营运
       */

      private String words;

      public String getWords() {
        return words;
      }

      public void setWords(String words) {
        this.words = words;
      }
    }
  }
}
