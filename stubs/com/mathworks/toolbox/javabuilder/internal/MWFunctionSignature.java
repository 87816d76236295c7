// Stand-in for the MATLAB Runtime's Java API.
package com.mathworks.toolbox.javabuilder.internal;

public class MWFunctionSignature
{
  final int fMaxOutputs;
  final String fName;
  final int fMaxInputs;

  public MWFunctionSignature(int maxOutputs, boolean hasVarargout, String name,
                             int maxInputs, boolean hasVarargin)
  {
    fMaxOutputs = hasVarargout ? Integer.MAX_VALUE : maxOutputs;
    fName = name;
    fMaxInputs = hasVarargin ? Integer.MAX_VALUE : maxInputs;
  }
}
