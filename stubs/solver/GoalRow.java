// Stand-in for ConstraintLayout's PriorityGoalRow (solver internal): the merged accessor code only holds it.
package solver;

public class GoalRow {
}
