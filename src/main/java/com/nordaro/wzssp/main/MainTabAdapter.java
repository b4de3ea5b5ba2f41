/*
 * Declares an empty public class that holds no state and defines no behavior.
 */
package com.nordaro.wzssp.main;

public class MainTabAdapter
{
}
