// Stand-in for datatransport's CreationContextFactory (datatransport not served): only passed on to ContextFactory.
package s1;

public class Config {
}
