// Stand-in for DivKit's image URL processor (library internal); no behaviour beyond what its callers need.
package ui;

public class a_2 {}
