// Stand-in for DivKit's internal mirror filter (library internal); no behaviour beyond what its callers need.
package model;

public class MirrorFilterSpec {}
