/*
 * Empty class with no members beyond the default constructor.
 */
package com.solvovo.mobile.jjb.common.view;

public class CustomChoiceListDialog {
}
