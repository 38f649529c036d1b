// Stand-in for an R8-merged interface that ViewHandler implements; the members it uses come from its other interfaces.
package com.google.android.material.button;

public interface a_2 {}
