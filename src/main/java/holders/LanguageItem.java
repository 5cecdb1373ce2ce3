package holders;

/**
 * One language of the how-to-play list.
 */
public class LanguageItem {
    public String englishName;
    public String originalName;
    public String id;
}
