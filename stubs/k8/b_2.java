// Stand-in for Firebase's Provider interface under the shrunk name that app/wifi/ui/DeferredAction's
// kind 0 (a copy of OptionalProvider.set, which firebase-components keeps package-private) takes.
package k8;

public interface b_2 {
}
