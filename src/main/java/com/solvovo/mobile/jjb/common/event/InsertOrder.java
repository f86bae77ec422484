/*
 * Empty serializable type: instances carry no data beyond their class.
 */
package com.solvovo.mobile.jjb.common.event;

import java.io.Serializable;

public class InsertOrder implements Serializable {
}
