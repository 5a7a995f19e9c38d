/*
 * Empty marker interface used as the bound for every presenter's view type.
 */
package app.common.lib.core.mvp.contract;

public interface PageContract {
}
