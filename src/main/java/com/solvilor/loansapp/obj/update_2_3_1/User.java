package com.solvilor.loansapp.obj.update_2_3_1;

import java.io.Serializable;

/**
 * 用户
 */
public class User implements Serializable {
}
