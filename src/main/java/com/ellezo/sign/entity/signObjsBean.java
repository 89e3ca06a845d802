package com.ellezo.sign.entity;

import java.io.Serializable;

/**
 * des:签约对象，随结果 258 返回给调用方
 */
public class signObjsBean implements Serializable {
}
