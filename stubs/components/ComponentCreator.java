// Stand-in for Firebase's ComponentFactory (Firebase not served): makes a component from the container.
package components;

public interface ComponentCreator {
    Object createComponent(ComponentLookup lookup);
}
