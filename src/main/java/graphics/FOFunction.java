package graphics;

/**
 * <b>First-Order Function:</b>  a generic Function used as a {@code passing-interface}
 * for strategy pass-through.
 * 
 * 
 *
 * @param <I> - the input type of the function
 * @param <O> - the output type of the function
 */

public interface FOFunction<I, O>
{
	/** Calls this {@code FOFunction} on the given input, returning
	 * the corresponding function output of this function.
	 * 
	 * @param input - the input data structure that the function operates on
	 * 
	 * @return the output of the function
	 */
	public O eval(I input);
}
