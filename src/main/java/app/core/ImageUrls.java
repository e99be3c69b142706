/*
 * Builds an image URL by appending urlParam to a fixed, sized base address chosen by a
 * case-insensitive type name. Unknown types return null, and a null type throws.
 */
package app.core;

public abstract class ImageUrls {

    public static String buildImageUrl(String urlParam, String imageType) {
        if (imageType.equalsIgnoreCase("poster")) {
            return "https://image.tmdb.org/t/p/w300_and_h450_bestv2" + urlParam;
        } else if (imageType.equalsIgnoreCase("backdrop")) {
            return "https://image.tmdb.org/t/p/w780" + urlParam;
        } else if (imageType.equalsIgnoreCase("movie-list")) {
            return "https://image.tmdb.org/t/p/w500" + urlParam;
        } else if (imageType.equalsIgnoreCase("cast")) {
            return "https://image.tmdb.org/t/p/w276_and_h350_bestv2" + urlParam;
        } else if (imageType.equalsIgnoreCase("youtube")) {
            // Here urlParam is a YouTube video id placed inside the thumbnail path.
            return "https://i1.ytimg.com/vi/" + urlParam + "/hqdefault.jpg";
        } else
            return null;
    }

}
