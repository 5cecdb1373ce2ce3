package adapter;

/**
 * One support question with its answer.
 */
public class SupportItem {
    public String id;
    public String title;
    public String answer;
}
