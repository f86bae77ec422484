/*
 * Serializable class with no fields, so its type is the only information.
 */
package com.solvovo.mobile.jjb.eventbus;

import java.io.Serializable;

public class LoadUserImage implements Serializable{
}
