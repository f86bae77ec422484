/*
 * Empty Serializable class with no fields or methods.
 */
package com.solvovo.mobile.jjb.eventbus;

import java.io.Serializable;

public class LoginMessage implements Serializable {
}
