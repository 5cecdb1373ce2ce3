// Stand-in for ConstraintLayout's SolverVariable (solver internal): only its goal strength vector.
package solver;

public class Variable {
    public float[] strengthVector = new float[9];
}
