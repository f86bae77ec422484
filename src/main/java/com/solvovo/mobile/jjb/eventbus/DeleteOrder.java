/*
 * Serializable class without fields, so instances differ only by type.
 */
package com.solvovo.mobile.jjb.eventbus;

import java.io.Serializable;

public class DeleteOrder implements Serializable{
}
