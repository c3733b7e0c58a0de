/*
 * Declares no members of its own and only adds the Serializable marker to BaseBean.
 */
package com.lt.wujishou.bean;

import java.io.Serializable;

public class CityBean extends BaseBean implements Serializable{
}
