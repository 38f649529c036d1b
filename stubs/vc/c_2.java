// Stand-in for the snowfall view's snowflake (library internal); no behaviour beyond what its callers need.
package vc;

public class c_2 {
    public boolean i;
}
