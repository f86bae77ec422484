/*
 * Declares an empty public class that holds no state or behaviour.
 */
package com.solvovo.mobile.jjb.common.utils;

public class AdressConfig {
}
