/*
 * Creates MWMCR runtime instances for the component named Mat, either from options the caller
 * passes or from static defaults that extract to a cache and load the CTF through this class's
 * class loader. If the given options have no CTF source, a copy receives the default source before
 * MWMCR.newInstance gets it along with the fixed name, id and version.
 */
package Mat;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfClassLoaderSource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

public class MatMCRFactory
{
     
    //
    // Prevent construction
    //

    private MatMCRFactory() {
    }
    
    //
    // Factory method
    //

    public static MWMCR newInstance(MWComponentOptions componentOptions) throws MWException {

        // if the specified componentOptions.getCtfSource() is null, then
        //  substitute our default
        if (null == componentOptions.getCtfSource()) {
            // Works on a new options object built from the caller's, so the default source is set
            // there rather than on the argument.
            componentOptions = new MWComponentOptions(componentOptions);
            componentOptions.setCtfSource(sDefaultComponentOptions.getCtfSource());
        }
        return MWMCR.newInstance(componentOptions,                          // component options
                                 MatMCRFactory.class,                   // factory class
                                 sComponentName,                            // component name
                                 sComponentId,                              // component id
                                 new int[]{9,0,1} ); // component version
    }

    public static MWMCR newInstance() throws MWException {

        return newInstance(sDefaultComponentOptions);
    }

    //
    // Constants
    //

    private static final String sComponentId      = "Mat_30ED232A6A07BD3F83351F4EBFFFC114";
    private static final String sComponentName    = "Mat";

    /**
     * These shared defaults are also where the CTF source comes from when passed options set none.
     */
    private static final MWComponentOptions sDefaultComponentOptions =
        new MWComponentOptions(
          MWCtfExtractLocation.EXTRACT_TO_CACHE,                            // default extraction mode
          new MWCtfClassLoaderSource(MatMCRFactory.class)); // default ctf source
}
