/*
 * Immutable holder of six strings, filled either from the config reply or from the single stored
 * row that DatabaseHelper.getAbout reads back.
 */
package config;

/** The "about" part of the config reply, kept offline by DatabaseHelper. */
public final class AboutConfig {
    public final String company;
    public final String email;
    public final String website;
    public final String contact;
    public final String description;
    public final String moreAppsUrl;

    /**
     * The arguments follow the same order as DatabaseHelper's column list, with more_apps last.
     */
    public AboutConfig(String company, String email, String website, String contact, String description, String moreAppsUrl) {
        this.company = company;
        this.email = email;
        this.website = website;
        this.contact = contact;
        this.description = description;
        this.moreAppsUrl = moreAppsUrl;
    }
}
