// Stand-in for the ironSource mediation SDK: an ad error.
package c.i.e.e2;

public class c_2 {
}
