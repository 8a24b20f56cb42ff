/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.lp.etphospital;

public class DataBindingInfo {
}
