/*
 * Empty Serializable class that carries no data, only its type.
 */
package com.solvovo.mobile.jjb.eventbus;

import java.io.Serializable;

public class BetCheckEvent implements Serializable{
}
