/*
 * Callback contract for rating work: onStart fires when a request begins, onUserRatingLoaded
 * delivers the earlier stored rating, and onRatingEnd delivers the outcome of a send.
 */
package callback;

/**
 * Receives the rating dialog's results (androidx.appcompat.widget.RatingDialog): the user's stored rating
 * read with get_rating, and the reply of rating_post.
 */
public interface RatingListener {
    void onStart();

    /**
     * success = "1" when the reply was read; rateStatus = the server's success flag; rating = the
     * new average; userRating / userMessage = what the user just sent.
     */
    void onRatingEnd(String success, String rateStatus, String message, int rating, String userRating,
            String userMessage);

    void onUserRatingLoaded(String rating, String message);
}
