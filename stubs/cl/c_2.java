// Stand-in for Room's internal database lock entry (library internal); no behaviour beyond what its callers need.
package cl;

public class c_2 {}
