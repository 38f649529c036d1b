// Stand-in for the template's rating callback (library internal); no behaviour beyond what its callers need.
package callback;

public interface RatingListener {
    void onStart();

    void onRatingEnd(String success, String rateStatus, String message, int rating, String userRating,
            String userMessage);
}
