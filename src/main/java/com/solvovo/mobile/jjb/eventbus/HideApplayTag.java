/*
 * Empty Serializable class; an instance holds no data at all.
 */
package com.solvovo.mobile.jjb.eventbus;

import java.io.Serializable;

public class HideApplayTag implements Serializable{
}
