// Stand-in for Vungle's advertisement payload (library internal); no behaviour beyond what its callers need.
package model;

public class Advertisement {
}
