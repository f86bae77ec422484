/*
 * Empty Serializable class whose type alone carries its meaning.
 */
package com.solvovo.mobile.jjb.eventbus;

import java.io.Serializable;

public class FinishEvent implements Serializable {
}
