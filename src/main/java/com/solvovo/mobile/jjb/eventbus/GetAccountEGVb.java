/*
 * Serializable class with no state and no declared members.
 */
package com.solvovo.mobile.jjb.eventbus;

import java.io.Serializable;

public class GetAccountEGVb implements Serializable {
}
