package Mat;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfDirectorySource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWComponentInstance;
import com.mathworks.toolbox.javabuilder.internal.MWFunctionSignature;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Each live instance is kept in sInstances until disposed, so disposeAllInstances can release
 * them; access is guarded by the DaoShu.class lock.
 */
public class DaoShu extends MWComponentInstance<DaoShu>
{
  
  private static final Set<Disposable> sInstances = new HashSet<Disposable>();
  
 
  /**
   * derivative returns at most one output and accepts at most two inputs, with no variable
   * argument lists.
   */
  private static final MWFunctionSignature sDerivativeSignature =
    new MWFunctionSignature(/* max outputs = */ 1,
                       /* has varargout = */ false,
                       /* function name = */ "derivative",
                       /* max inputs = */ 2,
                       /* has varargin = */ false);

  private DaoShu(final MWMCR mcr) throws MWException
  {
    super(mcr);
    // add this to sInstances
    synchronized(DaoShu.class) {
      sInstances.add(this);
    }
  }

  
  public DaoShu() throws MWException
  {
    // Uses the factory's default options.
    this(MatMCRFactory.newInstance());
  }

  private static MWComponentOptions getPathToComponentOptions(String path)
  {
    // The same path serves as both the extraction location and the source of the component
    // archive.
    return new MWComponentOptions(
                                    new MWCtfExtractLocation(path),
                                    new MWCtfDirectorySource(path));
  }
  
  public DaoShu(String pathToComponent) throws MWException 
  {
    this(MatMCRFactory.newInstance(getPathToComponentOptions(pathToComponent)));
  }

  public DaoShu(MWComponentOptions componentOptions) throws MWException
  {
    this(MatMCRFactory.newInstance(componentOptions));
  }

	/**
	 * Removal runs in finally, so the instance leaves the registry even when the underlying
	 * dispose throws.
	 */
	public void dispose() 
	{
    try {
      super.dispose();
    } finally {
      synchronized(DaoShu.class) {
        sInstances.remove(this);
      }
    }
  }
  
  
  public static void main (String[] args)
  {
    try {
      MWMCR mcr = MatMCRFactory.newInstance();
      mcr.runMain( sDerivativeSignature, args);
      mcr.dispose();
    } catch (Throwable t) {
      t.printStackTrace();
    }
  }
  
  /**
   * Disposes every DaoShu instance that is still registered and clears the
   * registry.
   */
  public static void disposeAllInstances()
  { 
    synchronized(DaoShu.class) {
      for(Disposable d : new HashSet<Disposable>(sInstances)) {
        d.dispose();
      }
      sInstances.clear();
    }
  }
  
  
  public void derivative(List lhs, List rhs) throws MWException
  { 
    fMCR.invoke(lhs, rhs, sDerivativeSignature); 
  }
  
  
  public void derivative(Object[] lhs, Object[] rhs) throws MWException
  { 
    // Arrays.asList views write through, so outputs placed in the list land in the caller's lhs
    // array.
    fMCR.invoke(Arrays.asList(lhs), Arrays.asList(rhs), sDerivativeSignature); 
  }
  
  /**
   * Calls the derivative MATLAB function.
   * @param nargout Number of outputs to return.
   * @param rhs The inputs to the MATLAB function.
   * @return Array of length nargout containing the function outputs.
   * @throws MWException An error has occurred during the function call.
   */
  public Object[] derivative(int nargout, Object... rhs) throws MWException
  { 
    // The array length sets how many outputs are requested; with nargout 1, one slot is filled.
    Object[] lhs = new Object[nargout];
    fMCR.invoke(Arrays.asList(lhs), 
                MWMCR.getRhsCompat(rhs, sDerivativeSignature), 
                sDerivativeSignature); 
    return lhs;
  }
}
