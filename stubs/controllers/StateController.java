// Stand-in for WorkManager's ConstraintController (androidx.work, not served): the last tracked value, the callback
// and the update that each kind of constraint makes.
package controllers;

public abstract class StateController {
    public Object callback;
    public Object currentValue;

    public abstract void updateCallback(Object callback, Object currentValue);
}
