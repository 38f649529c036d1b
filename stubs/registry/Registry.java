// Stand-in for Firebase's internal component registry (library internal); no behaviour beyond what its callers need.
package registry;

public class Registry { public Registry() {} public Registry(Object components, Object handler) {} }
