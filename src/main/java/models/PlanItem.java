/*
 * Immutable plan data. price, currency and days stay strings so they can be shown and passed on as
 * intent extras without conversion.
 */
package models;

/** A subscription plan of subscription_list; productId is the Play Billing product. */
public class PlanItem {
    public final String id;
    public final String name;
    public final String price;
    public final String currency;
    public final String days;
    public final String productId;

    public PlanItem(String id, String name, String price, String currency, String days, String productId) {
        this.id = id;
        this.name = name;
        this.price = price;
        this.currency = currency;
        this.days = days;
        this.productId = productId;
    }
}
