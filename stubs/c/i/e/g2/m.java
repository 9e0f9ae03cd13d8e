// Stand-in for the ironSource mediation SDK: an ad placement.
package c.i.e.g2;

public class m {
}
