/*
 * Declares an empty serializable type whose instances carry no fields or data.
 */
package com.solvovo.mobile.jjb.ngps.model.pack;

import java.io.Serializable;

public class BoxInfo implements Serializable {
}
