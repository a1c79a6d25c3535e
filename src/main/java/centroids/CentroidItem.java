package centroids;

/**
 * A favourite location and the share of time spent there.
 */
public class CentroidItem {
    public double x;
    public double y;
    public double percentage;
}
