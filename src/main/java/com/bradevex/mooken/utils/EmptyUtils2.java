/*
 * Declares an empty public class with no fields or methods.
 */
package com.bradevex.mooken.utils;

public class EmptyUtils2 {

}
