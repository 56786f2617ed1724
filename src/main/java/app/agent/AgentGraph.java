/*
 * Indexes a list of agents by name, records for each declared dependency which agents depend on
 * it, and offers a depth-first check of the dependency graph. The constructor fills agentsByName
 * before anything else, because linkDependencies looks up every declared dependency in that map
 * and throws IllegalArgumentException on a name it cannot find. visit walks dependencies
 * recursively, using the shared visited list as the current path. It throws on a dependency that
 * names the target, is not in the map, or is already on the path. Message texts and the log tag
 * are static strings that initStrings assigns when the class loads.
 */
package app.agent;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.service.Agent;
import com.netflix.mediaclient.util.NestedItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.Function;

/**
 * Dependency-resolved agent graph that validates the dependency DAG.
 */
public final class AgentGraph {
  static String nullDependencySuffix;
  static String selfCyclePrefix;
  static String logTag;
  static String constructedMsg;
  static String circularPrefix;
  static String selfCycleSuffix;
  static String separator;
  static String nullDependencyPrefix;

  /**
   * Keyed by AgentNames.nameOf; if two agents produce the same key, HashMap.put keeps only the
   * later one.
   */
  public final HashMap<String, Agent> agentsByName;
  public final ArrayList<Agent> observers;
  /**
   * Maps a dependency's key to every agent that declared it; an agent that lists the same
   * dependency twice is added twice.
   */
  public final HashMap<String, List<Agent>> dependentsByName;
  /**
   * Holds the agents on visit's current recursion path; each call removes its own agent again when
   * it returns normally.
   */
  public final ArrayList<Agent> visited;

  static String agentCountMsg;
  static String noObserversMsg;
  static String agentsNullMsg;
  static String nullDependencyMiddle;
  static String missingDependencyPrefix;
  static String linkedMsg;
  static String missingDependencySuffix;

  public AgentGraph(List agents, List observerList) {
    Object[] constructedArgs;
    this.agentsByName = new HashMap();
    this.dependentsByName = new HashMap();
    this.observers = new ArrayList();
    this.visited = new ArrayList();

    constructedArgs = new Object[1];
    constructedArgs[0] = hashCode();
    Log.debugFormat(logTag, constructedMsg, constructedArgs);
    // Checked before agents.size() is logged, so a null agent list fails here with the supplied
    // message.
    NestedItem.checkNotNull(agents, agentsNullMsg);

    Object[] countArgs = new Object[1];
    countArgs[0] = agents.size();
    Log.debugFormat(logTag, agentCountMsg, countArgs);

    for (Agent agent : (List<Agent>) agents) {
      this.agentsByName.put(AgentNames.nameOf(agent), agent);
    }
    // The observers are copied into this graph's own list.
    this.observers.addAll(observerList);
    if (observerList.isEmpty()) {
      Log.debug(logTag, noObserversMsg);
    }
    // Runs last because it resolves every dependency name against the now complete agentsByName.
    this.linkDependencies(agents);
  }

  /**
   * targetName is compared case-insensitively, while lookups in agentsByName are exact. Example: A
   * depends on B and B depends on A; visit("A", A) adds A, finds B, recurses with visited [A, B],
   * and B's dependency "A" matches the target, so the self-cycle message is thrown before the
   * visited check is reached.
   */
  public final void visit(String targetName, Agent agent) {
    this.visited.add(agent);
    for (String dep : (List<String>) agent.getDependencies()) {
      if (targetName.equalsIgnoreCase(dep)) {
        throw new IllegalArgumentException(
            selfCyclePrefix + targetName + separator
                    + agent.getAgentName() + selfCycleSuffix);
      }
      Agent depAgent = (Agent) this.agentsByName.get(dep);
      if (depAgent == null) {
        throw new IllegalArgumentException(
            nullDependencyPrefix + agent.getAgentName() + nullDependencyMiddle
                    + dep + nullDependencySuffix);
      }
      // Catches cycles that do not pass through the target, such as A to B to C and back to B.
      if (this.visited.contains(depAgent)) {
        throw new IllegalArgumentException(
            circularPrefix + depAgent.getAgentName() + separator + agent.getAgentName());
      }
      this.visit(targetName, depAgent);
    }
    // Taking the agent off the path lets a shared dependency reached by two branches (A to B and
    // C, both to D) be visited twice without being reported as circular.
    this.visited.remove(agent);
  }

  /**
   * Every dependency name must already be a key in agentsByName. Each resolved link is recorded
   * under AgentNames.nameOf of the dependency, not under the raw name the agent declared.
   */
  public final void linkDependencies(List agents) {
    for (Agent agent : (List<Agent>) agents) {
      for (String depName : (List<String>) agent.getDependencies()) {
        Agent dep = (Agent) this.agentsByName.get(depName);
        if (dep == null) {
          throw new IllegalArgumentException(
              missingDependencyPrefix + depName + missingDependencySuffix);
        }
        // The list is created the first time a dependency gets a dependent.
        List list = (List) this.dependentsByName.computeIfAbsent(
            AgentNames.nameOf(dep), key -> new ArrayList<>());
        list.add(agent);
        Object[] linkedArgs = new Object[2];
        linkedArgs[0] = agent.getAgentName();
        linkedArgs[1] = dep.getAgentName();
        Log.debugFormat(logTag, linkedMsg, linkedArgs);
      }
    }
  }

  static {
    // Runs at class load, so the message strings are assigned before any constructor logs with
    // them.
    AgentGraph.initStrings(false);
  }

  /**
   * With true it first calls itself with false, so every assignment runs twice; with false each
   * runs once.
   */
  public static void initStrings(boolean bl) {
    if (bl) {
      AgentGraph.initStrings(false);
    }
    agentCountMsg = AgentRegistry.decodeString("");
    noObserversMsg = AgentRegistry.decodeString("");
    agentsNullMsg = AgentRegistry.decodeString("");
    nullDependencyMiddle = AgentRegistry.decodeString("");
    missingDependencyPrefix = AgentRegistry.decodeString("");
    linkedMsg = AgentRegistry.decodeString("");
    missingDependencySuffix = AgentRegistry.decodeString("");
    nullDependencySuffix = AgentRegistry.decodeString("");
    selfCyclePrefix = AgentRegistry.decodeString("");
    logTag = AgentRegistry.decodeString("");
    constructedMsg = AgentRegistry.decodeString("");
    circularPrefix = AgentRegistry.decodeString("");
    selfCycleSuffix = AgentRegistry.decodeString("");
    separator = AgentRegistry.decodeString("");
    nullDependencyPrefix = AgentRegistry.decodeString("");
  }
}
